/*
 * Serializable category with the four FreePurchaseHeader fields plus goodsList, which is null
 * until assigned.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class FreePurchaseItem implements Serializable {

    public int cat_id;
    public String name;
    public String remark;
    public String ico;
    public List<FreePurchaseGoods> goodsList;

}
