/*
 * Holds one option: a title and a choose flag. The only constructor sets both, so every instance
 * starts with both given, and setters change them afterwards.
 */
package com.zalronix.jnb.entity;

public class OptionItemBean {
    private boolean choose;
    private String title;

    public OptionItemBean(boolean choose, String title) {
        this.choose = choose;
        this.title = title;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
