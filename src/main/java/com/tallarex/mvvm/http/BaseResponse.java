/*
 * Deserialised envelope of a server reply; callers check getCode before reading getData, and the
 * data field may be null.
 */
package com.tallarex.mvvm.http;

/**
 * The server's envelope around every answer: code 0 is success, msg says why otherwise.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
