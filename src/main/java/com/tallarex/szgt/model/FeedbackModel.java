/*
 * Read-only record of one feedback entry as the server sends it. The fields are set by
 * deserialisation and exposed through getters, and the class is Serializable so a screen can pass
 * it in a Bundle.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * One submitted feedback with its reply. imageUrl holds the image paths joined with ",".
 */
public class FeedbackModel implements Serializable {

    private String id;
    private String type;
    private String opinionContent;
    /**
     * Split on "," to get the individual image paths.
     */
    private String imageUrl;
    private String createdTime;
    private String replyContent;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getOpinionContent() {
        return opinionContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
