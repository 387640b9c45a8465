/*
 * Holds one record's values as private fields with plain getters and setters. No method reads one
 * field to compute another, so each getter returns exactly what its setter last stored. Counts and
 * status codes are ints that start at 0, while times, dates, text and money are Strings that start
 * as null.
 */
package com.zalronix.jnb.entity;

public class RedPacketListBean {

    private String add_time;
    private int apply_num;
    private String award_date;
    private int award_num;
    /**
     * award_time and award_time_date are stored separately, and nothing here keeps them
     * consistent, so setting one leaves the other unchanged.
     */
    private String award_time;
    private String award_time_date;
    private String award_user;
    private String condition_desc;
    private int condition_num;
    /**
     * end_time and end_time_date are independent in the same way as the award pair: each setter
     * touches only its own field.
     */
    private String end_time;
    private String end_time_date;
    /**
     * Kept as a String, so callers must parse it before any arithmetic; it is null until set.
     */
    private String money;
    /**
     * status and user_status are two separate int codes. Because 0 is also the default, an unset
     * field cannot be told apart from one explicitly set to 0.
     */
    private int status;
    private int times;
    private int user_status;

    public String getEnd_time_date() {
        return end_time_date;
    }

    public void setEnd_time_date(String end_time_date) {
        this.end_time_date = end_time_date;
    }

    public String getAward_time_date() {
        return award_time_date;
    }

    public void setAward_time_date(String award_time_date) {
        this.award_time_date = award_time_date;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getAward_num() {
        return award_num;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAward_date() {
        return award_date;
    }

    public void setAward_date(String award_date) {
        this.award_date = award_date;
    }

    public String getAward_user() {
        return award_user;
    }

    public void setAward_user(String award_user) {
        this.award_user = award_user;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCondition_desc() {
        return condition_desc;
    }

    public void setCondition_desc(String condition_desc) {
        this.condition_desc = condition_desc;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAward_time() {
        return award_time;
    }

    public void setAward_time(String award_time) {
        this.award_time = award_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApply_num() {
        return apply_num;
    }

    public void setApply_num(int apply_num) {
        this.apply_num = apply_num;
    }

    public int getCondition_num() {
        return condition_num;
    }

    public void setCondition_num(int condition_num) {
        this.condition_num = condition_num;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }
}
