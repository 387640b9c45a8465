/*
 * Holds eight int counters behind getters and setters with no derived values or checks; not
 * Serializable. Counts such as active_number, underling_number, active_underling and
 * high_level_num are stored independently, so nothing here keeps one within another; for example,
 * active_underling may exceed underling_number.
 */
package com.zalronix.jnb.entity;

public class PowerTeamBean {

    private int active_number;
    /**
     * power is an int here, while PropertyBean keeps its power as text, so moving a value between
     * them needs a conversion.
     */
    private int power;
    private int trade_level_num;
    private int underling_number;
    private int auth_number;
    private int high_level_num;
    private int active_underling;
    private int receive_num;

    public int getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(int receive_num) {
        this.receive_num = receive_num;
    }

    public int getActive_underling() {
        return active_underling;
    }

    public void setActive_underling(int active_underling) {
        this.active_underling = active_underling;
    }

    public int getHigh_level_num() {
        return high_level_num;
    }

    public void setHigh_level_num(int high_level_num) {
        this.high_level_num = high_level_num;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getUnderling_number() {
        return underling_number;
    }

    public void setUnderling_number(int underling_number) {
        this.underling_number = underling_number;
    }

    public int getAuth_number() {
        return auth_number;
    }

    public void setAuth_number(int auth_number) {
        this.auth_number = auth_number;
    }

    public int getTrade_level_num() {
        return trade_level_num;
    }

    public void setTrade_level_num(int trade_level_num) {
        this.trade_level_num = trade_level_num;
    }

    public int getActive_number() {
        return active_number;
    }

    public void setActive_number(int active_number) {
        this.active_number = active_number;
    }
}
