/*
 * Holds a cart calculation result: user_diamond and diamond2cny as strings, a CartPriceInfoBean
 * with goods_fee, diamond and integral, and a list of CartListBean entries, each with a
 * store_name. Each CartListBean holds its own GoodsBean lines along with select_shop and
 * goods_num, and each GoodsBean carries its own select flag, so selection state lives on these
 * objects. CartListBean.clone copies an entry with a new goods list that still points to the same
 * GoodsBean objects. Every class here implements Serializable, so the whole tree can be passed
 * with Java serialization.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalculateBean implements Serializable {
    /**
     * user_diamond and diamond2cny are strings, so any arithmetic must parse them first; a null or
     * non-numeric value is not caught here.
     */
    private String user_diamond;
    private String diamond2cny;
    private CartPriceInfoBean cartPriceInfo;
    private List<CartListBean> cartList;

    public String getUser_diamond() {
        return user_diamond;
    }

    public void setUser_diamond(String user_diamond) {
        this.user_diamond = user_diamond;
    }

    public String getDiamond2cny() {
        return diamond2cny;
    }

    public void setDiamond2cny(String diamond2cny) {
        this.diamond2cny = diamond2cny;
    }

    public CartPriceInfoBean getCartPriceInfo() {
        return cartPriceInfo;
    }

    public void setCartPriceInfo(CartPriceInfoBean cartPriceInfo) {
        this.cartPriceInfo = cartPriceInfo;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    /**
     * goods_fee, diamond and integral are stored as given; nothing here derives them from
     * cartList, so editing goods lines leaves these values unchanged.
     */
    public static class CartPriceInfoBean implements Serializable {
        private String goods_fee;
        private String diamond;
        private String integral;

        public String getGoods_fee() {
            return goods_fee;
        }

        public void setGoods_fee(String goods_fee) {
            this.goods_fee = goods_fee;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }

    /**
     * Implements Cloneable so the clone method below can call Object.clone without it throwing
     * CloneNotSupportedException.
     */
    public static class CartListBean implements Cloneable, Serializable {
        private String store_name;
        /**
         * goods_num is stored separately from goods.size(); nothing in this class keeps the two in
         * step.
         */
        private int goods_num;
        /**
         * select_shop is a separate flag from each GoodsBean's select; this class does not derive
         * one from the other.
         */
        private boolean select_shop;
        private List<GoodsBean> goods;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public boolean isSelect_shop() {
            return select_shop;
        }

        public void setSelect_shop(boolean select_shop) {
            this.select_shop = select_shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Returns a copy whose goods list is a new ArrayList holding the same GoodsBean objects.
         * Adding or removing lines in the copy leaves the source list alone, but setSelect or
         * setGoods_num on a shared GoodsBean shows in both. Example: the source has goods [a, b];
         * the copy removes b and the source still has [a, b]; the copy then calls
         * a.setSelect(true) and the source's a is selected too.
         */
        @Override
        public CartListBean clone() {
            try {
                // super.clone copies store_name, goods_num and select_shop, and until the next
                // step the copy shares the source's goods list reference.
                CartListBean bean = (CartListBean) super.clone();
                // A null goods list stays null in the copy; it does not become an empty list.
                if (goods != null) {
                    bean.goods = new ArrayList<>(goods);
                }
                return bean;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * One goods line: cart_id, goods_id and item_id are separate string ids, goods_price and
         * diamond are text, goods_num is an int, and select marks whether the line is chosen.
         */
        public static class GoodsBean implements Serializable {
            private String cart_id;
            private String goods_id;
            private String item_id;
            private String goods_name;
            private String original_img;
            private String spec_key_name;
            private int goods_num;
            private String goods_price;
            private String diamond;
            private boolean select;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
