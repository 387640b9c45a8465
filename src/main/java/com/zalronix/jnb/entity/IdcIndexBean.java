/*
 * Holds five text figures behind getters and setters with no parsing, so values such as total or
 * yield are kept exactly as given, callers must convert them before any arithmetic, and a null
 * stays null. Not Serializable.
 */
package com.zalronix.jnb.entity;

public class IdcIndexBean {

    private String total;
    private String circulate;
    private String yield;
    private String benefit_pool;
    private String total_member;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCirculate() {
        return circulate;
    }

    public void setCirculate(String circulate) {
        this.circulate = circulate;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getBenefit_pool() {
        return benefit_pool;
    }

    public void setBenefit_pool(String benefit_pool) {
        this.benefit_pool = benefit_pool;
    }

    public String getTotal_member() {
        return total_member;
    }

    public void setTotal_member(String total_member) {
        this.total_member = total_member;
    }
}
