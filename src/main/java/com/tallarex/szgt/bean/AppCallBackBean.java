/*
 * Generic wrapper pairing a typed data payload with an int code and a message.
 */
package com.tallarex.szgt.bean;

import java.io.Serializable;

public class AppCallBackBean<T> implements Serializable {

    public T data;
    public int code;
    public String msg;
}
