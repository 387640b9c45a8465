/*
 * Holds one ranking row of three text values with plain accessors. Because diamond is text,
 * ordering rows by it needs parsing, since string order puts "10" before "9".
 */
package com.zalronix.jnb.entity;

public class RankingListBean {
    private String nickname;
    private String head_pic;
    private String diamond;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
