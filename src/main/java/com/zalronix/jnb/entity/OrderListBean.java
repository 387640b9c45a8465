/*
 * Carries one order as an order list shows it: order id, status code, store id and name, total
 * amount and diamond text, a relation flag with a parent number, and a list of goods lines. It
 * holds less than OrderInfoBean, and its nested GoodsBean has no goods_id. Neither class is
 * Serializable.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class OrderListBean {
    /**
     * order_id is text here, while order_status is an int that reads 0 when never set.
     */
    private String order_id;
    private int order_status;
    private String store_id;
    private String store_name;
    private String total_amount;
    private String diamond;
    /**
     * is_relation is an int flag and parent_sn is a string. This class does not check that
     * parent_sn is present when the flag is set.
     */
    private int is_relation;
    private String parent_sn;
    /**
     * Null until set, and the getter returns the stored list rather than a copy.
     */
    private List<GoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public int getIs_relation() {
        return is_relation;
    }

    public void setIs_relation(int is_relation) {
        this.is_relation = is_relation;
    }

    public String getParent_sn() {
        return parent_sn;
    }

    public void setParent_sn(String parent_sn) {
        this.parent_sn = parent_sn;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * A static goods line with no goods_id. It is unrelated to OrderInfoBean.GoodsBean, so moving
     * data between the two means copying the fields one by one.
     */
    public static class GoodsBean {
        private String original_img;
        private String goods_name;
        private String spec_key_name;
        /**
         * goods_num is an int and goods_price is text. For 3 at "5.00", the caller parses 5.00 and
         * gets 15.00.
         */
        private int goods_num;
        private String goods_price;
        private String diamond;

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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
}
