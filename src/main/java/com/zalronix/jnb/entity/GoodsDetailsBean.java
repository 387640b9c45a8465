/*
 * Carries one product's detail data: text for the name, remark, content and several prices, stock
 * and sales counts, media links, and three nested lists for photos, spec groups and per-spec price
 * rows. The outer type and all four nested types implement Serializable, so the whole graph can go
 * through Java serialization if the list objects are serializable too. No method computes
 * anything. Every value is read and written as stored, and prices stay strings with no parsing or
 * rounding here.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsBean implements Serializable {
    private String goods_name;
    private String goods_remark;
    private String goods_content;
    /**
     * Prices are held as strings exactly as supplied, and so are diamond and give_integral below.
     * Any arithmetic must parse them first, so a null or non-numeric value fails at that point,
     * not here.
     */
    private String shop_price;
    private String market_price;
    private String diamond;
    private String give_integral;
    /**
     * cash_price and is_super are public and have no accessors, so callers read and write them
     * directly. A field-based mapper such as Gson treats them the same as the private fields.
     */
    public String cash_price;
    public int is_super;
    /**
     * Kept as an int code rather than a boolean; if it is never set it reads 0.
     */
    private int is_allow_buy;
    private String store_id;
    private String supplier;
    /**
     * virtual_sales_sum and store_count are plain ints, so a missing value reads 0, the same as a
     * real zero.
     */
    private int virtual_sales_sum;
    private int store_count;
    private String original_img;
    private String video;
    private String url;
    /**
     * Each of the three lists is null until set. The getters hand back the stored list itself, so
     * a change a caller makes to it is seen by every holder of this bean.
     */
    private List<PhotoBean> photo;
    private List<SpecBean> spec;
    private List<SpecGoodsPriceBean> spec_goods_price;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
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

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public int getIs_allow_buy() {
        return is_allow_buy;
    }

    public void setIs_allow_buy(int is_allow_buy) {
        this.is_allow_buy = is_allow_buy;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public int getVirtual_sales_sum() {
        return virtual_sales_sum;
    }

    public void setVirtual_sales_sum(int virtual_sales_sum) {
        this.virtual_sales_sum = virtual_sales_sum;
    }

    public int getStore_count() {
        return store_count;
    }

    public void setStore_count(int store_count) {
        this.store_count = store_count;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoBean> photo) {
        this.photo = photo;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public List<SpecGoodsPriceBean> getSpec_goods_price() {
        return spec_goods_price;
    }

    public void setSpec_goods_price(List<SpecGoodsPriceBean> spec_goods_price) {
        this.spec_goods_price = spec_goods_price;
    }

    /**
     * Wraps one image link; it is static, so it is created without an enclosing GoodsDetailsBean.
     */
    public static class PhotoBean implements Serializable {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * A named spec group whose choices sit in spec_item; spec_item is null until set.
     */
    public static class SpecBean implements Serializable {
        private String name;
        private List<SpecItemBean> spec_item;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SpecItemBean> getSpec_item() {
            return spec_item;
        }

        public void setSpec_item(List<SpecItemBean> spec_item) {
            this.spec_item = spec_item;
        }

        /**
         * One choice inside a spec group, with an id and display text. It also has two state flags
         * that start false and change only through their setters.
         */
        public static class SpecItemBean implements Serializable {
            private String id;
            private String item;
            /**
             * select and canSelect are independent, and no code here keeps them consistent, so
             * whoever sets one must update the other as needed.
             */
            private boolean select;
            private boolean canSelect;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isCanSelect() {
                return canSelect;
            }

            public void setCanSelect(boolean canSelect) {
                this.canSelect = canSelect;
            }
        }
    }

    /**
     * One row of spec_goods_price: a key and its readable key_name, an int item id, and this row's
     * own shop price, cash price, diamond and stock.
     */
    public static class SpecGoodsPriceBean implements Serializable {
        /**
         * key is opaque text; nothing here builds it, splits it or matches it against SpecItemBean
         * ids.
         */
        private String key;
        private String key_name;
        private int item_id;
        private String shop_price;
        private String cash_price;
        private String diamond;
        /**
         * Per-row stock, separate from the outer store_count; this class does not keep the two in
         * step.
         */
        private int store_count;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getCash_price() {
            return cash_price;
        }

        public void setCash_price(String cash_price) {
            this.cash_price = cash_price;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }
    }
}
