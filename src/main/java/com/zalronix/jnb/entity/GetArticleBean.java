/*
 * Holds doc_title, doc_content and doc_url as strings that read null until set; the url is stored
 * as given and is not checked or parsed here.
 */
package com.zalronix.jnb.entity;

public class GetArticleBean {
    private String doc_title;
    private String doc_content;
    private String doc_url;

    public String getDoc_title() {
        return doc_title;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
    }

    public String getDoc_content() {
        return doc_content;
    }

    public void setDoc_content(String doc_content) {
        this.doc_content = doc_content;
    }

    public String getDoc_url() {
        return doc_url;
    }

    public void setDoc_url(String doc_url) {
        this.doc_url = doc_url;
    }
}
