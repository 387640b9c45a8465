/*
 * Serializable pair of strings, status and version. Both stay text, so any comparison or numeric
 * check is left to the caller.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class VersionStateBean implements Serializable {
    private String status;
    private String version;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
