/*
 * Serializable holder of four login strings: access token, open id, token type and union id. The
 * accessors read and write the fields directly with no checks, so a value that was never set stays
 * null.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

public class AppLoginModel implements Serializable {
    private String accessToken;
    private String openId;
    private String tokenType;
    private String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
