/*
 * Holds diamond, desc and ratio as strings; because ratio is stored as text, any code that
 * converts with it must parse it first and handle null.
 */
package com.zalronix.jnb.entity;

public class DiamondInfoBean {
    private String diamond;
    private String desc;
    private String ratio;

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
