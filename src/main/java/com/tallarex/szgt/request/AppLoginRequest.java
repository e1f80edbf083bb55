/*
 * Serializable login request with phone, SMS code, device and type; source is preset to "app".
 */
package com.tallarex.szgt.request;

import java.io.Serializable;

public class AppLoginRequest implements Serializable {

    public String cellphone;
    public String source = "app";
    public String smsCode;
    public String device;
    public int type;


}
