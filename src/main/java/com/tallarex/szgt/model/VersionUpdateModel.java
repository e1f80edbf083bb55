/*
 * Serializable description of an available app version. AppUpdaterPopup reads three fields:
 * forceUpdate to hide the cancel option, versionContent as the displayed text, and downloadAddress
 * as the download URL.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * 版本更新模型数据
 *
 */
public class VersionUpdateModel implements Serializable {

    /**
     * Stored as an unparsed string.
     */
    private String createTime;
    private String downloadAddress;
    /**
     * Primitive boolean, false unless set, so by default a version still lets the popup show its
     * cancel option.
     */
    private boolean forceUpdate;
    /**
     * Kept as a string as received; no size arithmetic is done on it here.
     */
    private String packageSize;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int versionCode;
    private String versionContent;
    private String versionName;

    public String getCreateTime() {
        return createTime;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
