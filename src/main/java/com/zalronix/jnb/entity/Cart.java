/*
 * Flat record for one cart line with cart_id, goods_name, original_img, spec_key_name, goods_num,
 * goods_price and diamond. These match the names of fields in
 * CalculateBean.CartListBean.GoodsBean, but this class has no goods_id, item_id or select flag and
 * does not implement Serializable.
 */
package com.zalronix.jnb.entity;

public class Cart {
    private String cart_id;
    private String goods_name;
    private String original_img;
    private String spec_key_name;
    /**
     * goods_num is a primitive int, so an unset value reads 0, while the price fields are strings
     * and read null until they are set.
     */
    private int goods_num;
    private String goods_price;
    private String diamond;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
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

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
