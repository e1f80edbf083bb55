/*
 * Read-only record of one work-page background; WorkViewModel passes imgUrl through ImageUrlHelper
 * to make a banner item.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * One background image of the work page.
 */
public class WorkBgModel implements Serializable {

    private String id;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
