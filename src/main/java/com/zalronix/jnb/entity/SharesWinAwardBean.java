/*
 * Holds a title and an amount, both as text, and the amount needs parsing before any arithmetic.
 */
package com.zalronix.jnb.entity;

public class SharesWinAwardBean {
    private String title;
    private String money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
