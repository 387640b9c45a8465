/*
 * Serializable list entry for an article: its id, title and add_time, all kept as strings.
 * add_time is not parsed, so any display or sorting by time has to parse it first.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class ArticleBean implements Serializable {
    private String article_id;
    private String title;
    private String add_time;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
