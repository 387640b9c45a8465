/*
 * Carries three values with plain accessors: a String amount that callers must parse, and two ints
 * that read as 0 until set.
 */
package com.zalronix.jnb.entity;

public class SyncStepsByAdsBean {

    private String today_diamond;
    private int finsh_num;
    private int is_finish;

    public String getToday_diamond() {
        return today_diamond;
    }

    public void setToday_diamond(String today_diamond) {
        this.today_diamond = today_diamond;
    }

    public int getFinsh_num() {
        return finsh_num;
    }

    public void setFinsh_num(int finsh_num) {
        this.finsh_num = finsh_num;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }
}
