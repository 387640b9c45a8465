/*
 * Holds two ints, is_allowd and times, behind getters and setters with no checks; not
 * Serializable.
 */
package com.zalronix.jnb.entity;

public class BoxTimeBean {

    private int is_allowd;
    private int times;

    public int getIs_allowd() {
        return is_allowd;
    }

    public void setIs_allowd(int is_allowd) {
        this.is_allowd = is_allowd;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
