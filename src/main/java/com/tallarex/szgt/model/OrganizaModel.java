/*
 * Read-only node of the organisation tree as the server returns it, with its code, name, count and
 * two flags. It is Serializable so it can travel in a Bundle.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * A unit of the organisation tree. type is true for a unit that holds units, false for a department.
 */
public class OrganizaModel implements Serializable {

    private String code;
    private String name;
    private int count;
    private boolean type;
    private boolean hasChildren;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isType() {
        return type;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }
}
