/*
 * Read-only summary of one app's notices, filled by deserialisation and Serializable so it can be
 * passed in a Bundle or Intent.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * Notices of one app: the newest title and date, and how many are unread.
 */
public class NoticeListModel implements Serializable {

    private String appId;
    private String appName;
    private String title;
    private String date;
    private int total;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public int getTotal() {
        return total;
    }
}
