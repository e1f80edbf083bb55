/*
 * Serializable entry for one reminder service: app id, code, name, icon and integration URLs,
 * remark and description, two flags, and a ParamsMapBean of extra parameters. The accessors only
 * get and set fields; nothing is validated or derived.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

public class WorkRemindModel implements Serializable {

    private String appId;
    /**
     * badge and enabled are primitive booleans, so both read false unless set to true.
     */
    private boolean badge;
    /**
     * code and id are separate strings; neither is checked for uniqueness here.
     */
    private String code;
    private boolean enabled;
    private String iconUrl;
    private String id;
    /**
     * Kept as a plain string; no URL parsing or check is done here.
     */
    private String integrationUrl;
    private String name;
    /**
     * Null until set; code calling getParamsMap().getCategory() must check for null first.
     */
    private ParamsMapBean paramsMap;
    private String remark;
    private String serviceDesc;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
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

    public String getName() {
        return name;
    }

    public ParamsMapBean getParamsMap() {
        return paramsMap;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceDesc() {
        return serviceDesc;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setParamsMap(ParamsMapBean paramsMap) {
        this.paramsMap = paramsMap;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    /**
     * Static nested holder of two strings, category and messageSource; it is Serializable, because
     * serializing the outer model also writes this field.
     */
    public static class ParamsMapBean implements Serializable {
        private String category;
        private String messageSource;

        public String getCategory() {
            return category;
        }

        public String getMessageSource() {
            return messageSource;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setMessageSource(String messageSource) {
            this.messageSource = messageSource;
        }
    }
}
