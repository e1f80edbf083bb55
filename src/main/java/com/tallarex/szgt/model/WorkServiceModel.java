/*
 * Serializable record for one service entry, as held in the list of WorkCatelogModel: app id, id,
 * full and short names, icon and integration URLs, and badge and enabled flags. The accessors read
 * and write the fields directly.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

public class WorkServiceModel implements Serializable {

    private String appId;
    /**
     * Primitive booleans; both are false unless set.
     */
    private boolean badge;
    private boolean enabled;
    /**
     * fullName and simpleName are independent; neither falls back to the other when null.
     */
    private String fullName;
    private String iconUrl;
    private String id;
    /**
     * Stored as given; no URL check is done here.
     */
    private String integrationUrl;
    private String simpleName;

    public String getAppId() {
        return appId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getIntegrationUrl() {
        return integrationUrl;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public boolean isBadge() {
        return badge;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegrationUrl(String integrationUrl) {
        this.integrationUrl = integrationUrl;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }
}
