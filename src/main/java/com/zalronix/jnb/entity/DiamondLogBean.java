/*
 * One log row with an int type, a desc, a diamond amount as a string and change_time as unparsed
 * text.
 */
package com.zalronix.jnb.entity;

public class DiamondLogBean {
    /**
     * type reads 0 when unset; the values it can take are decided outside this class.
     */
    private int type;
    private String desc;
    private String diamond;
    private String change_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }
}
