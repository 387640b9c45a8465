/*
 * Serializable holder for one entry's name, code, link and numeric media_type, so a whole instance
 * can be passed wherever Java serialization is used.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class AdBean implements Serializable {
    private String ad_name;
    private String ad_code;
    private String ad_link;
    /**
     * media_type is a primitive int, so an unset value reads 0 rather than null; the values it can
     * take are not defined in this class.
     */
    private int media_type;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }
}
