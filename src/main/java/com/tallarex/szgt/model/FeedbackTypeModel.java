/*
 * Serializable key, type and value triple for one feedback type entry; the accessors only get and
 * set the strings, with no checks, so unset fields read as null.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

public class FeedbackTypeModel implements Serializable {

    private String dictKey;
    private String dictType;
    private String dictValue;

    public String getDictKey() {
        return dictKey;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
