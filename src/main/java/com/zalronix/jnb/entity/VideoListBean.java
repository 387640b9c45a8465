/*
 * Holds one video entry as three strings, title, thumb and url, with plain accessors. Nothing is
 * checked, so any of them may be null or empty.
 */
package com.zalronix.jnb.entity;

public class VideoListBean {
    private String title;
    private String thumb;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
