/*
 * Wraps a list of goods rows. The outer class only carries the list, and each GoodsListBean row
 * holds text fields plus two int counts. The list reference is stored and returned as given, so a
 * caller that changes it changes what later callers see. It stays null until set.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class PublicGoodsBean {
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Fields are public as well as having accessors, so code may read or write them directly and
     * bypass the setters; both paths touch the same field.
     */
    public static class GoodsListBean {
        public String goods_id;
        public String goods_name;
        public String original_img;
        /**
         * Price, diamond, exp and score are text, so they must be parsed before any sum or
         * comparison, and null or non-numeric values make that parse fail.
         */
        public String market_price;
        public String diamond;
        public String exp;
        public String score;
        /**
         * Both counts are int, so an unset row reads 0 rather than null, and that can't be told
         * apart from a real zero.
         */
        public int store_count;
        public int virtual_sales_sum;
        public String supplier;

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

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }

        public int getVirtual_sales_sum() {
            return virtual_sales_sum;
        }

        public void setVirtual_sales_sum(int virtual_sales_sum) {
            this.virtual_sales_sum = virtual_sales_sum;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }
    }
}
