/*
 * Request body that is only written: fields are set through setters and, having no getters, are
 * read when the object is serialised into the request.
 */
package com.tallarex.szgt.request;

import java.io.Serializable;

/**
 * Body of a new feedback: type is the dictKey, imageUrl the uploaded paths joined with ",".
 */
public class InsertFeedBackRequest implements Serializable {

    private String type;
    private String opinionContent;
    private String imageUrl;

    public void setType(String type) {
        this.type = type;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
