/*
 * Serializable goods entry with public fields: market_price and diamond are text, while exp,
 * store_count and virtual_sales_sum are ints.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class FreePurchaseGoods implements Serializable {

    public int goods_id;
    public String market_price;
    public String goods_name;
    public String diamond;
    public int exp;
    public int store_count;
    public int virtual_sales_sum;
    public String supplier;
    public String original_img;
}
