/*
 * Serializable container that groups string settings (public_good_open, cart_num, shares_url),
 * lists of stores, banners, articles, menu tabs and categories, two version objects, and a
 * GoodsBeans holding three Goods lists. Getters return the stored lists themselves, so changes a
 * caller makes to a returned list show up in this bean. Every field stays null until set; nothing
 * here fills defaults.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class HomeIndexBean implements Serializable {
    private String public_good_open;
    /**
     * cart_num is text, so a caller that counts or compares it must parse it first.
     */
    private String cart_num;
    private String shares_url;
    private List<NearStoreBean> store;
    private List<AdBean> banner;
    private List<ArticleBean> article;
    /**
     * upgrade and version have different types, VersionBean and VersionStateBean, and are set
     * independently.
     */
    private VersionBean upgrade;
    private VersionStateBean version;
    private List<MainTabBean> menu;
    private List<GoodsCategory> category;
    private GoodsBeans goods;

    public String getPublic_good_open() {
        return public_good_open;
    }

    public void setPublic_good_open(String public_good_open) {
        this.public_good_open = public_good_open;
    }

    public String getShares_url() {
        return shares_url;
    }

    public void setShares_url(String shares_url) {
        this.shares_url = shares_url;
    }

    public VersionBean getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(VersionBean upgrade) {
        this.upgrade = upgrade;
    }

    public List<GoodsCategory> getCategory() {
        return category;
    }

    public void setCategory(List<GoodsCategory> category) {
        this.category = category;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }

    public List<AdBean> getBanner() {
        return banner;
    }

    public void setBanner(List<AdBean> banner) {
        this.banner = banner;
    }

    public List<NearStoreBean> getStore() {
        return store;
    }

    public void setStore(List<NearStoreBean> store) {
        this.store = store;
    }

    public VersionStateBean getVersion() {
        return version;
    }

    public void setVersion(VersionStateBean version) {
        this.version = version;
    }


    public List<MainTabBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MainTabBean> menu) {
        this.menu = menu;
    }

    public GoodsBeans getGoods() {
        return goods;
    }

    public void setGoods(GoodsBeans goods) {
        this.goods = goods;
    }

    /**
     * Inner (non-static) class: a GoodsBeans exists only with an enclosing HomeIndexBean, and
     * serializing it also writes that bean. It splits Goods into three lists, and nothing stops
     * the same Goods from appearing in more than one.
     */
    public class GoodsBeans implements Serializable {
        private List<Goods> is_recommend;
        private List<Goods> is_new;
        private List<Goods> is_hot;

        public List<Goods> getIs_new() {
            return is_new;
        }

        public void setIs_new(List<Goods> is_new) {
            this.is_new = is_new;
        }

        public List<Goods> getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(List<Goods> is_hot) {
            this.is_hot = is_hot;
        }

        public List<Goods> getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(List<Goods> is_recommend) {
            this.is_recommend = is_recommend;
        }
    }


}
