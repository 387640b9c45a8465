/*
 * Carries a score and a description, both kept as strings; nothing is parsed or checked, so unset
 * fields read as null.
 */
package com.zalronix.jnb.entity;

public class ActiveScoreIndexBean {
    private String score;
    private String desc;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
