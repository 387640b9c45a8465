/*
 * Serializable record of one draw with public fields: most values, including status, open_type and
 * lottery_id, are text, while is_join, is_accept and is_win are ints. Participants and winners are
 * both LotteryUser lists, and images and shipping details use static nested classes.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Lottery implements Serializable {

    public String amount;
    public String content;
    public String diamond;
    public ExpressInfo express;
    public List<Image> images;
    public String join_sum;
    public String lottery_id;
    public String notice;
    public String open_num;
    public String open_time;
    public String open_type;
    public String original_img;
    public String remark;
    public String status;// 抽奖状态
    public String title;
    public List<LotteryUser> users;// 参与抽奖的用户
    public int is_join;//是否参与过抽奖
    public int is_accept;
    public int is_win;//是否中奖
    /**
     * Declared as ArrayList rather than List, unlike users, so only an ArrayList or a subclass of
     * it can be assigned.
     */
    public ArrayList<LotteryUser> winners;//中奖的用户信息

    public static class Image implements Serializable {
        public String image_url;
        public int lottery_id;

    }

    public static class ExpressInfo implements Serializable {
        public String address;
        public String consignee;
        public ExpressBean delivery;

        public String invoice_no;
        public String mobile;
        public String shipping_code;
        public String shipping_name;


    }
}
