/*
 * Pairs a money amount, kept as text, with a choose flag that starts false.
 */
package com.zalronix.jnb.entity;

public class GiveMoneyBean {
    private String money;
    private boolean choose;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
