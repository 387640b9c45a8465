/*
 * Carries a flat set of values through plain getters and setters, with no logic between them. The
 * amounts and the user_num count are Strings, while user_three_num, total_three_num and total_num
 * are ints, so the two kinds of count need different handling: parsing versus direct use.
 */
package com.zalronix.jnb.entity;

public class SharesPropertyBean {

    private String three_id;
    private String sale_money;
    private String ads_money;
    private int user_three_num;
    /**
     * Ints default to 0, so an unset total_three_num reads as zero rather than as missing.
     */
    private int total_three_num;
    private String user_fee;
    /**
     * user_num is a String while total_num is an int, so comparing or summing them needs user_num
     * parsed first; null here means it was never set.
     */
    private String user_num;
    private String today_fee;
    private String total_fee;
    private int total_num;

    public String getThree_id() {
        return three_id;
    }

    public void setThree_id(String three_id) {
        this.three_id = three_id;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getAds_money() {
        return ads_money;
    }

    public void setAds_money(String ads_money) {
        this.ads_money = ads_money;
    }

    public int getUser_three_num() {
        return user_three_num;
    }

    public void setUser_three_num(int user_three_num) {
        this.user_three_num = user_three_num;
    }

    public int getTotal_three_num() {
        return total_three_num;
    }

    public void setTotal_three_num(int total_three_num) {
        this.total_three_num = total_three_num;
    }

    public String getUser_fee() {
        return user_fee;
    }

    public void setUser_fee(String user_fee) {
        this.user_fee = user_fee;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getToday_fee() {
        return today_fee;
    }

    public void setToday_fee(String today_fee) {
        this.today_fee = today_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
