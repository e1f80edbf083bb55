/*
 * Holds a guide page's format code, set either by deserialisation or through setFormat.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * One guide page.
 */
public class GuideModel implements Serializable {

    private int format;

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
