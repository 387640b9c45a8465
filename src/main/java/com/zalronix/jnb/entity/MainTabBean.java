/*
 * Describes one main tab with a title, an icon string and an int type that defaults to 0. It is
 * Serializable, and all three fields have serializable types.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class MainTabBean implements Serializable {
    private String title;
    private String icon;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
