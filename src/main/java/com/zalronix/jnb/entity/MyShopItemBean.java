package com.zalronix.jnb.entity;

public class MyShopItemBean {
    private String name;
    private String mun;

    public MyShopItemBean(String name, String mun) {
        this.name = name;
        this.mun = mun;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMun() {
        return mun;
    }

    public void setMun(String mun) {
        this.mun = mun;
    }
}
