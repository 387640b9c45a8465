/*
 * Holds one string, key, behind a plain getter and setter.
 */
package com.zalronix.jnb.entity;

public class VerifyMobileBean {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
