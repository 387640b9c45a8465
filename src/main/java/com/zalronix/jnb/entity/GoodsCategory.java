/*
 * Describes a goods category with an int id, a name, its ad list, its child categories and a
 * choose flag that starts false. Because it is Serializable, an instance can go through Java
 * serialization whole. That also needs the AdBean and ChildrenCategory objects held in its lists
 * to be serializable.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsCategory implements Serializable {
    private int cat_id;
    private String name;
    private List<AdBean> ad;
    private List<ChildrenCategory> children;
    private boolean choose;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public List<ChildrenCategory> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenCategory> children) {
        this.children = children;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
