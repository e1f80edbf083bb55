/*
 * Serializable profile of one user: ids and codes, name, avatar, phone, post, and the organization
 * and department, each with a code and a name. The accessors are plain field reads and writes with
 * no validation, and strings that are not set remain null.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

    private String avatar;
    private String cellphone;
    private String departCode;
    private String departName;
    /**
     * Stored only as a code string; this class does not resolve it to another user.
     */
    private String managerUserCode;
    /**
     * A String, not a number, so comparing two values as text puts "10" before "9"; convert before
     * sorting numerically.
     */
    private String orderNumber;
    private String orgCode;
    private String orgName;
    private String postName;
    /**
     * Primitive boolean defaulting to false; this class gives no meaning to true or false.
     */
    private boolean sex;
    private String userId;
    /**
     * usercode and userId are separate strings; the getter is getUsercode with a lowercase c,
     * matching the field.
     */
    private String usercode;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getDepartCode() {
        return departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public String getManagerUserCode() {
        return managerUserCode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPostName() {
        return postName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSex() {
        return sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setManagerUserCode(String managerUserCode) {
        this.managerUserCode = managerUserCode;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
