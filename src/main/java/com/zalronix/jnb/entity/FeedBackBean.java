/*
 * One feedback item: an int msg_id, which reads 0 when unset, and its content string.
 */
package com.zalronix.jnb.entity;

public class FeedBackBean {
    private int msg_id;
    private String content;

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
