/*
 * Wraps the original failure as its cause, together with a numeric code; view models read the
 * public message field for their toast.
 */
package com.tallarex.mvvm.http;

/**
 * A failed call as the view models see it: a code and a message to show.
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
