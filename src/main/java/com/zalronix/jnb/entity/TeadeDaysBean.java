/*
 * Holds six text values (days, now_days, from, to, desc and update_time) with plain accessors.
 * Because days and now_days are text, a ratio such as now_days over days needs both parsed first:
 * "3" and "10" give 0.3. A days value of "0" must be handled to avoid division by zero.
 */
package com.zalronix.jnb.entity;

public class TeadeDaysBean {
    private String days;
    private String now_days;
    private String from;
    private String to;
    private String desc;
    private String update_time;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getNow_days() {
        return now_days;
    }

    public void setNow_days(String now_days) {
        this.now_days = now_days;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
