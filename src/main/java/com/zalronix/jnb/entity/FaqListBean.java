/*
 * One question entry with title and content strings and a boolean tag, which reads false until
 * setTag(true) is called; nothing in this class toggles it.
 */
package com.zalronix.jnb.entity;

public class FaqListBean {
    private String title;
    private String content;
    private boolean tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
