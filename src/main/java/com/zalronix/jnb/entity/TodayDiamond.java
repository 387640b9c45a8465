/*
 * Holds one diamond value as text, which callers must parse if they need a number.
 */
package com.zalronix.jnb.entity;

public class TodayDiamond {
    private String diamond;

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
