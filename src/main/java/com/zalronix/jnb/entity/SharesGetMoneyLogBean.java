/*
 * Holds one log row of three strings: a description, an amount and a change time. Nothing here
 * parses them, so the amount and time must be converted before any arithmetic or date comparison.
 */
package com.zalronix.jnb.entity;

public class SharesGetMoneyLogBean {
    private String desc;
    private String money;
    private String change_time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }
}
