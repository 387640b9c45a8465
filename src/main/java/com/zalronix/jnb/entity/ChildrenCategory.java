/*
 * Serializable category node with its own int cat_id, the parent_id it sits under, a name and an
 * image string. Its ids are ints, unlike the string cat_id in ChallengeNewListBean.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class ChildrenCategory implements Serializable {
    private int cat_id;
    /**
     * parent_id reads 0 when it has not been set.
     */
    private int parent_id;
    private String name;
    private String image;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
