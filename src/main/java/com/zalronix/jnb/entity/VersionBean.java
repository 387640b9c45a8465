/*
 * Serializable holder of one string, verCode, so it fits into an Intent or Bundle.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String verCode;

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
