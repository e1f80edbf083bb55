/*
 * Read-only payload parsed from the custom part of a push message, Serializable so it can be
 * passed in an Intent.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * The custom part of a push: what to open (type "url" with value) and the message to mark read.
 */
public class UMPushCustomModel implements Serializable {

    private String type;
    private String value;
    /**
     * appId and messageId together identify the message to mark read.
     */
    private String appId;
    private String messageId;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getAppId() {
        return appId;
    }

    public String getMessageId() {
        return messageId;
    }
}
