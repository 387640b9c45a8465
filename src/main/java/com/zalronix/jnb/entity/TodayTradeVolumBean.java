/*
 * Wraps a single public String value, readable directly or through its getter and setter.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class TodayTradeVolumBean implements Serializable {
    public String diamond;

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
