/*
 * Adapts goods data to the list library's SectionEntity so one list can mix header rows and goods
 * rows. Each row keeps either a FreePurchaseHeader or a FreePurchaseGoods, chosen by the
 * constructor used.
 */
package com.zalronix.jnb.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FreePurchaseGoodsSection extends SectionEntity {
    private FreePurchaseGoods goods;
    private FreePurchaseHeader freePurchaseHeader;

    /**
     * Label-only row: neither getter returns a value for it, both stay null.
     */
    public FreePurchaseGoodsSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Header row: passes true and the fixed label "header" to the superclass; goods stays null.
     */
    public FreePurchaseGoodsSection(FreePurchaseHeader freePurchaseHeader) {
        super(true, "header");
        this.freePurchaseHeader = freePurchaseHeader;
    }

    /**
     * Goods row: passes false to the superclass and keeps the goods here, so getGoods is non-null
     * only for rows built this way.
     */
    public FreePurchaseGoodsSection(FreePurchaseGoods goods) {
        super(false);
        this.goods = goods;

    }

    public FreePurchaseHeader getFreePurchaseHeader() {
        return freePurchaseHeader;
    }


    public FreePurchaseGoods getGoods() {
        return goods;
    }
}
