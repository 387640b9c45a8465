/*
 * Holds refund order data: price, shipping price and diamond as text, a goods_json string, and a
 * list of reason options that each pair an int id with a text value.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class RefundOrderInfoBean {
    private String price;
    private String shipping_price;
    private String diamond;
    /**
     * goods_json is kept as one raw string and nothing here parses it, so callers must turn it
     * into objects themselves and handle null or malformed text.
     */
    private String goods_json;
    private List<ReasonTypeBean> reason_type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getGoods_json() {
        return goods_json;
    }

    public void setGoods_json(String goods_json) {
        this.goods_json = goods_json;
    }

    public List<ReasonTypeBean> getReason_type() {
        return reason_type;
    }

    public void setReason_type(List<ReasonTypeBean> reason_type) {
        this.reason_type = reason_type;
    }

    /**
     * ReasonTypeBean's id is an int that reads 0 when unset, so an unset id can't be told apart
     * from a real id of 0.
     */
    public static class ReasonTypeBean {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
