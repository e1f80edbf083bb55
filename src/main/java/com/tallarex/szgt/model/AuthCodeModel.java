/*
 * Read-only holder filled by deserialisation; getCode returns the one-time code.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * One-time code that an H5 app exchanges for the user.
 */
public class AuthCodeModel implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
