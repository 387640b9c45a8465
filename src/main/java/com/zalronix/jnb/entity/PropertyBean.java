/*
 * Holds account figures as strings preset to zero text, so each getter returns a printable value
 * before any setter runs; no method parses, rounds or validates.
 */
package com.zalronix.jnb.entity;

public class PropertyBean {
    /**
     * user_money : 0.00
     * commission : 0.00
     * today_money : 0.00
     * total_diamond : 0
     * diamond : 0.00
     * today_diamond : 0.00
     * power : 0
     * sub_power : 0.00
     */

    private String user_money = "0.00";
    private String commission = "0.00";
    private String today_money = "0.00";
    /**
     * market_price is absent from the sample list above but also starts at "0.00".
     */
    private String market_price = "0.00";
    /**
     * total_diamond and power default to "0" with no decimals, unlike the other figures at "0.00",
     * so a caller formatting all values alike should not expect two decimals.
     */
    private String total_diamond = "0";
    private String diamond = "0.00";
    private String today_diamond = "0.00";
    private String power = "0";
    private String sub_power = "0.00";

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getToday_money() {
        return today_money;
    }

    public void setToday_money(String today_money) {
        this.today_money = today_money;
    }

    public String getTotal_diamond() {
        return total_diamond;
    }

    public void setTotal_diamond(String total_diamond) {
        this.total_diamond = total_diamond;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getToday_diamond() {
        return today_diamond;
    }

    public void setToday_diamond(String today_diamond) {
        this.today_diamond = today_diamond;
    }

    public String getPower() {
        return power;
    }

    /**
     * Setters store whatever they get, null included, replacing the default, so getters are
     * non-null only as long as no setter has been passed null.
     */
    public void setPower(String power) {
        this.power = power;
    }

    public String getSub_power() {
        return sub_power;
    }

    public void setSub_power(String sub_power) {
        this.sub_power = sub_power;
    }
}
