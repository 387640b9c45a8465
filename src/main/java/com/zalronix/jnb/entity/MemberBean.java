/*
 * Holds a title, a content text and btnDes, three strings that stay null until set. Nothing here
 * formats or checks them, so callers get the values as stored.
 */
package com.zalronix.jnb.entity;

public class MemberBean {
    private String title;
    private String content;
    private String btnDes;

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

    public String getBtnDes() {
        return btnDes;
    }

    public void setBtnDes(String btnDes) {
        this.btnDes = btnDes;
    }
}
