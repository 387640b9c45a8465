/*
 * Serializable goods record whose fields are mostly private behind getters and setters, plus two
 * public fields, is_super and cash_price, that have no accessors and are read directly. Field
 * declarations are interleaved with the accessors, so the full field set is spread through the
 * class. Nothing is computed: market_price, shop_price, diamond, cash_price and give_integral stay
 * as text, while sales figures and is_recommend are ints.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class Goods implements Serializable {
    /**
     * goods_id is text here, unlike the int goods_id of FreePurchaseGoods, so moving an id between
     * the two needs parsing or formatting.
     */
    private String goods_id;

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    private String market_price;
    private String supplier;
    /**
     * virtual_sales_sum and sales_sum are two separate counts; no code here adds or compares them.
     */
    private int virtual_sales_sum;

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getVirtual_sales_sum() {
        return virtual_sales_sum;
    }

    public void setVirtual_sales_sum(int virtual_sales_sum) {
        this.virtual_sales_sum = virtual_sales_sum;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    private int sales_sum;
    private String goods_name;
    private String original_img;
    /**
     * An int flag on a single item; HomeIndexBean.GoodsBeans has a list also named is_recommend,
     * which is a different field on a different class.
     */
    private int is_recommend;
    private String shop_price;
    private String diamond;
    private String give_integral;
    public int is_super;
    public String cash_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }
}
