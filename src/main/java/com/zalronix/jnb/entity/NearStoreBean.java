/*
 * Describes a nearby store: an id, a name, a logo, a follow value held as text, a list of goods
 * previews and a check flag. The outer class and its nested GoodsBean are both Serializable. The
 * store and its goods list can therefore be serialized together, provided the list object is
 * serializable too.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class NearStoreBean implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String follow;
    private List<GoodsBean> goods;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * A short goods preview made of id, image and price strings. It is a different type from
     * OrderInfoBean.GoodsBean and OrderListBean.GoodsBean, which share the simple name, so code
     * must refer to it through its outer class.
     */
    public static class GoodsBean implements Serializable {
        private String goods_id;
        private String original_img;
        private String shop_price;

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

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }
    }
}
