/*
 * Holds two lists, one of OrganizaModel and one of UserInfoModel; the getters return the stored
 * ArrayList itself, so changes a caller makes to it show up in this model.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 组织部门与用户列表数据类
 *
 */
public class OrganizaUserModel implements Serializable {

    private ArrayList<OrganizaModel> orgDepartList;
    private ArrayList<UserInfoModel> userList;

    public ArrayList<OrganizaModel> getOrgDepartList() {
        return orgDepartList;
    }

    public ArrayList<UserInfoModel> getUserList() {
        return userList;
    }

    public void setOrgDepartList(ArrayList<OrganizaModel> orgDepartList) {
        this.orgDepartList = orgDepartList;
    }

    public void setUserList(ArrayList<UserInfoModel> userList) {
        this.userList = userList;
    }
}
