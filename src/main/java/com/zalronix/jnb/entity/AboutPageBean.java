/*
 * Plain holder of four string values (tel, email, mp, kefu) with a getter and setter for each;
 * nothing is checked, so every getter returns null until its setter runs.
 */
package com.zalronix.jnb.entity;

public class AboutPageBean {
    private String tel;
    private String email;
    private String mp;
    private String kefu;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMp() {
        return mp;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }
}
