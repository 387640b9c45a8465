/*
 * Holds one team member row: identity text (user_id, nickname, head_pic, mobile), an int level
 * with separate text labels, power and active_number as text, an int is_finish flag, and two time
 * strings. Each field has a plain getter and setter and starts null or 0.
 */
package com.zalronix.jnb.entity;

public class TeamBean {
    private String user_id;
    private String nickname;
    private String head_pic;
    private String mobile;
    /**
     * level and its label level_txt are separate fields, and setting one never updates the other.
     * A caller that changes level must also set level_txt if both are read.
     */
    private int level;
    private String level_txt;
    /**
     * trade_level_txt has no numeric counterpart here, so there is no number to compare or sort on
     * for it.
     */
    private String trade_level_txt;
    /**
     * power and active_number are text, so summing them over a team needs parsing each one, and a
     * null or non-numeric value makes that fail.
     */
    private String power;
    private String active_number;
    /**
     * is_finish is int and reads 0 when unset, so an unset row looks the same as a stored 0.
     */
    private int is_finish;
    /**
     * reg_time and last_time are raw strings, so comparing them as dates needs parsing with their
     * format.
     */
    private String reg_time;
    private String last_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_txt() {
        return level_txt;
    }

    public void setLevel_txt(String level_txt) {
        this.level_txt = level_txt;
    }

    public String getTrade_level_txt() {
        return trade_level_txt;
    }

    public void setTrade_level_txt(String trade_level_txt) {
        this.trade_level_txt = trade_level_txt;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getActive_number() {
        return active_number;
    }

    public void setActive_number(String active_number) {
        this.active_number = active_number;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }
}
