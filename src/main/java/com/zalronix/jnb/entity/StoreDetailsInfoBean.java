/*
 * Holds store details: text fields for the id, name, logo, introduction, mobile, city and creation
 * time, two int flags, a follow value as text, and a list of image strings. It implements
 * Serializable, so it goes through Java serialization whole. The images list must then be a
 * serializable List implementation, or writing fails.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class StoreDetailsInfoBean implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String follow;
    /**
     * is_follow and is_super are int and read 0 when unset, and nothing here limits them to 0 or
     * 1. follow is a separate string that these setters never update.
     */
    private int is_follow;
    private int is_super;
    private String introduction;
    private String mobile;
    private String company_city;
    private String created_at;
    /**
     * images is stored and returned by reference and starts null, so check for null before
     * iterating.
     */
    private List<String> images;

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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_super() {
        return is_super;
    }

    public void setIs_super(int is_super) {
        this.is_super = is_super;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompany_city() {
        return company_city;
    }

    public void setCompany_city(String company_city) {
        this.company_city = company_city;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
