/*
 * One log row with desc, exp and change_time stored as strings.
 */
package com.zalronix.jnb.entity;

public class ExpLogBean {
    /**
     * type is a public field with no getter or setter, unlike every other field here, so callers
     * read and write it directly.
     */
    public int type;
    private String desc;
    private String exp;
    private String change_time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }
}
