/*
 * Holds one row of a shares log as a mutable bean. It stores a nickname, a num value kept as text,
 * an int type code, a description and a creation time string. Each getter returns its field as
 * set: unset strings stay null and type stays 0.
 */
package com.zalronix.jnb.entity;

public class GetSharesLogBean {
    private String nickname;
    private String num;
    private int type;
    private String desc;
    private String create_time;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
