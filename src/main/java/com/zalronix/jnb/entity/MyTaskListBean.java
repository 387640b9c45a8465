/*
 * Carries one task row: an int id, a name, a power value, start and end times, day counts, awards
 * and a status text. Every field except task_id is a string. Counts and amounts therefore arrive
 * as text, and nothing here parses, compares or totals them.
 */
package com.zalronix.jnb.entity;

public class MyTaskListBean {
    /**
     * The only int field, so an unset task_id reads 0.
     */
    private int task_id;
    private String name;
    private String power;
    private String start_time;
    private String end_time;
    /**
     * total_day and finish_day are separate strings, and nothing here checks one against the
     * other. The same holds for finish_award and surplus_award.
     */
    private String total_day;
    private String finish_day;
    private String finish_award;
    private String surplus_award;
    private String status_txt;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTotal_day() {
        return total_day;
    }

    public void setTotal_day(String total_day) {
        this.total_day = total_day;
    }

    public String getFinish_day() {
        return finish_day;
    }

    public void setFinish_day(String finish_day) {
        this.finish_day = finish_day;
    }

    public String getFinish_award() {
        return finish_award;
    }

    public void setFinish_award(String finish_award) {
        this.finish_award = finish_award;
    }

    public String getSurplus_award() {
        return surplus_award;
    }

    public void setSurplus_award(String surplus_award) {
        this.surplus_award = surplus_award;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }
}
