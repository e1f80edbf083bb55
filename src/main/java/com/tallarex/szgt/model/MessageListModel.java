/*
 * Serializable record for one message in a list: source app id, name and URL, category and its
 * value, title, content, publisher, publish time and a viewStatus flag. Every accessor gets or
 * sets one field directly with no validation or conversion, so fields that were never set read as
 * null, or false for the flag.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

public class MessageListModel implements Serializable {

    private String appId;
    private String appName;
    private String appUrl;
    private String category;
    private String categoryValue;
    private String content;
    /**
     * Held as Object, so its concrete type depends on whatever was stored; callers must check it
     * before casting.
     */
    private Object extraInfo;
    private String messageId;
    /**
     * Kept as the raw string; no parsing or format check happens here.
     */
    private String publishTime;
    private String publishUser;
    private String title;
    /**
     * Primitive boolean, so it is false until setViewStatus(true) is called and cannot hold an
     * absent value.
     */
    private boolean viewStatus;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public String getContent() {
        return content;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public String getTitle() {
        return title;
    }

    public boolean isViewStatus() {
        return viewStatus;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewStatus(boolean viewStatus) {
        this.viewStatus = viewStatus;
    }
}
