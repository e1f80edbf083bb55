/*
 * Mutable breadcrumb entry with a unit code, a display name and a flag telling whether the step
 * lists units or a department's users. It is filled through setters rather than deserialised, and
 * it is Serializable so it can be put into a Bundle or Intent.
 */
package com.tallarex.szgt.bean;

import java.io.Serializable;

/**
 * One step of the organisation breadcrumb. typeHasChild: the step lists units, else the users of a department.
 */
public class OrganizaNavigationBean implements Serializable {

    private String code;
    private String name;
    private boolean typeHasChild;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isTypeHasChild() {
        return typeHasChild;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeHasChild(boolean typeHasChild) {
        this.typeHasChild = typeHasChild;
    }
}
