/*
 * Serializable request body that holds a single appId field.
 */
package com.tallarex.szgt.request;

import java.io.Serializable;

public class AuthCodeRequest implements Serializable {

    public String appId;

}
