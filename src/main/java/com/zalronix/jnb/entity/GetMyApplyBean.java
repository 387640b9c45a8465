/*
 * One entry with a string id, title, image, money and get_money. Both money and get_money are
 * text, so any sum or difference between them must parse each value first, and a null from an
 * unset field is not guarded against here.
 */
package com.zalronix.jnb.entity;

public class GetMyApplyBean {
    private String id;
    private String title;
    private String image;
    private String money;
    private String get_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGet_money() {
        return get_money;
    }

    public void setGet_money(String get_money) {
        this.get_money = get_money;
    }
}
