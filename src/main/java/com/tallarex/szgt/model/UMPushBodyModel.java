/*
 * Serializable model of a push payload: a message id, a display type, and a nested BodyBean
 * holding the title, text, ticker, after-open value and a UMPushCustomModel. All accessors get or
 * set fields directly, and the underscore field names carry over into the accessor names, such as
 * getMsg_id.
 */
package com.tallarex.szgt.model;

import java.io.Serializable;

/**
 * 友盟推送透传数据类
 *
 */
public class UMPushBodyModel implements Serializable {


    /**
     * Null until set, so getBody().getTitle() on a payload without a body throws
     * NullPointerException; check getBody() first.
     */
    private BodyBean body;
    private String display_type;
    private String msg_id;

    public BodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    /**
     * Static nested class, so a BodyBean can be built without an outer instance; it is
     * Serializable as well, because serializing the outer object also writes this field.
     */
    public static class BodyBean implements Serializable {
        private String after_open;
        private UMPushCustomModel custom;
        private String text;
        private String ticker;
        private String title;

        public String getAfter_open() {
            return after_open;
        }

        public UMPushCustomModel getCustom() {
            return custom;
        }

        public String getText() {
            return text;
        }

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setCustom(UMPushCustomModel custom) {
            this.custom = custom;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
