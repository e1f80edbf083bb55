/*
 * Carries a function name and an untyped value; callers must check or cast the value, since it is
 * stored as Object with no conversion.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * H5调用原生传递的数据类
 *
 */
public class H5CallFuncModel implements Serializable {

    private String funname;
    private Object value;

    public String getFunname() {
        return funname;
    }

    public Object getValue() {
        return value;
    }

    public void setFunname(String funname) {
        this.funname = funname;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
