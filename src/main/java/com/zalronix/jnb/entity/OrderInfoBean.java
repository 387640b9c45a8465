/*
 * Carries the detail of one order: its status code and number, total amount and diamond value,
 * give_integral text, delivery contact and address, times, a refund flag, goods lines and an
 * optional refund record. The two nested classes are static and unrelated to the like-named ones
 * in OrderListBean and NearStoreBean. Nothing computes here: the total is stored as given and is
 * not summed from the goods lines. No class in this file is Serializable.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class OrderInfoBean {
    /**
     * An int status code; an unset value reads 0.
     */
    private int order_status;
    private String order_sn;
    /**
     * total_amount and diamond are text, so comparing or adding them needs parsing first.
     */
    private String total_amount;
    private String diamond;
    private String give_integral;
    /**
     * consignee, mobile and address are stored strings; nothing here checks the phone format or
     * trims the address.
     */
    private String consignee;
    private String mobile;
    private String address;
    /**
     * add_time is text while confirm_time is an int, so one must be converted before the two can
     * be compared.
     */
    private String add_time;
    private int confirm_time;
    /**
     * An int flag, and 0 is also what it reads when never set.
     */
    private int is_allow_refund;
    private List<GoodsBean> goods;
    /**
     * Stays null until setRefund_info runs, so callers must check for null before reading its
     * fields.
     */
    private RefundInfoBean refund_info;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(int confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getIs_allow_refund() {
        return is_allow_refund;
    }

    public void setIs_allow_refund(int is_allow_refund) {
        this.is_allow_refund = is_allow_refund;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public RefundInfoBean getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(RefundInfoBean refund_info) {
        this.refund_info = refund_info;
    }

    /**
     * One goods line of this order; it carries goods_id, which OrderListBean.GoodsBean does not
     * have.
     */
    public static class GoodsBean {
        private String goods_id;
        private String original_img;
        private String goods_name;
        private String spec_key_name;
        /**
         * goods_num is an int count, while goods_price and diamond are text. For a line total the
         * caller must parse the price first: 2 at "9.90" becomes 9.90 times 2, which is 19.80.
         */
        private int goods_num;
        private String goods_price;
        private String diamond;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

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

    /**
     * A refund record holding price, reason and time, all strings as stored; it exists only after
     * refund_info has been set.
     */
    public static class RefundInfoBean {
        private String price;
        private String refund_reason;
        private String refund_time;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }
    }
}
