/*
 * Holds one row of six text values, with a getter and setter for each and no logic between them.
 * Every field starts null until a setter or a reflective mapper fills it, so callers must allow
 * for null.
 */
package com.zalronix.jnb.entity;

public class PublicGoodGiveListBean {
    private String nickname;
    private String head_pic;
    private String desc;
    private String score;
    private String pay_date;
    /**
     * Money and score are kept as String, so any arithmetic or comparison needs parsing first, and
     * that parse fails on null or non-numeric text.
     */
    private String money;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
