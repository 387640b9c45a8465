/*
 * Serializable holder of public fields with no logic; price is an int while earnest_money is text.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class Auction implements Serializable {
    /**
     * user_status is text and separate from the int status below; nothing here ties the two
     * together.
     */
    public String user_status;

    public int auction_id;
    public String title;
    public String thumb;
    public int status;
    public String nickname;
    public int price;
    public String earnest_money;
    public String notice;
    public String subtitle;
    public int bid_num;
    public String end_time;
    public int hits;
    public String content;
    public int user_id;
}
