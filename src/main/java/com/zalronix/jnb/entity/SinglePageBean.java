/*
 * Holds a single text field, doc_content, with one getter and setter and no processing.
 */
package com.zalronix.jnb.entity;

public class SinglePageBean {
    private String doc_content;

    public String getDoc_content() {
        return doc_content;
    }

    public void setDoc_content(String doc_content) {
        this.doc_content = doc_content;
    }
}
