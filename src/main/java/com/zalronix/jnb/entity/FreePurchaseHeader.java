/*
 * Serializable header data with the same cat_id, name, remark and ico fields as FreePurchaseItem
 * but no goods list; the constructor sets all four, which stay public.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class FreePurchaseHeader implements Serializable {
    public FreePurchaseHeader(int cat_id, String name, String remark, String ico) {
        this.cat_id = cat_id;
        this.name = name;
        this.remark = remark;
        this.ico = ico;
    }

    public int cat_id;
    public String name;
    public String remark;
    public String ico;
}
