/*
 * Serializable fuller goods record: most FreePurchaseGoods fields (not original_img) plus type,
 * buy_limit, score, remark and content text, a photo list and a video string.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class FreePurchaseGoodsDetail implements Serializable {

    public int goods_id;
    public int type;
    public String goods_name;
    public String supplier;
    public String market_price;
    public String diamond;
    public int exp;
    public int virtual_sales_sum;
    public int store_count;
    public int buy_limit;
    public int score;
    public String goods_remark;
    public String goods_content;

    public List<Photo> photo;
    public String video;

    /**
     * Static nested photo entry that repeats goods_id next to its image_url.
     */
    public static class Photo implements Serializable{
        public int goods_id;
        public String image_url;
    }

    /**
     * content is public yet also has a getter and setter that read and write this same field; it
     * is a separate field from goods_content.
     */
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
