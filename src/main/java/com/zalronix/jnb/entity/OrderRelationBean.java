/*
 * Holds an order id, a total amount as text and a list of Goods entries, each carrying only an
 * image link. Goods is its own static class, unrelated to the GoodsBean types elsewhere, and the
 * list is null until set.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class OrderRelationBean {
    private String order_id;
    private String total_amount;
    private List<Goods> goods;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public static class Goods {
        private String original_img;

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }
    }
}
