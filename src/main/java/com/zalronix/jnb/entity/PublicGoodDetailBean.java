/*
 * Exposes a help request's data through getters only, with no setters and no declared constructor.
 * Its fields get values only from code that writes fields directly, such as a reflection-based
 * JSON mapper; otherwise they stay null and status stays 0. Callers can read an instance but
 * cannot change it.
 */
package com.zalronix.jnb.entity;

import java.util.List;

/**
 * One help request as PublicGood/detail returns it: the case (content is HTML), its owner, the
 * amounts, the checked facts, the patient and hospital photos and, once finished (status 3), the
 * payment record. status 2 is still collecting.
 */
public class PublicGoodDetailBean {
    private String id;
    private String user_id;
    private String nickname;
    private String head_pic;
    private String title;
    private String content;
    private String money;
    private String get_money;
    /**
     * status is the only int, so an unset value reads 0, which is neither 2 nor 3.
     */
    private int status;
    private String status_text;
    /**
     * total_num, total_user, money and get_money are all text. A progress figure such as get_money
     * "300" of money "1000" needs both parsed before dividing to get 0.3.
     */
    private String total_num;
    private String total_user;
    private String realname;
    /**
     * is_card and is_relation are flags held as strings, so tests must compare text rather than
     * numbers or booleans.
     */
    private String is_card;
    private String disease;
    private String is_relation;
    private String hospital;
    /**
     * The three lists are null when absent and are returned as stored, so callers must check for
     * null before iterating.
     */
    private List<String> user_images;
    private List<String> hospital_images;
    private List<String> tags;
    /**
     * The fields from payment_check to pay_image are all strings, dates included, so no date
     * parsing happens here.
     */
    private String payment_check;
    private String payee_name;
    private String payer_name;
    private String give_money;
    private String finish_date;
    private String pay_date;
    private String pay_image;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getGet_money() {
        return get_money;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_user() {
        return total_user;
    }

    public String getRealname() {
        return realname;
    }

    public String getIs_card() {
        return is_card;
    }

    public String getDisease() {
        return disease;
    }

    public String getIs_relation() {
        return is_relation;
    }

    public String getHospital() {
        return hospital;
    }

    public List<String> getUser_images() {
        return user_images;
    }

    public List<String> getHospital_images() {
        return hospital_images;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getPayment_check() {
        return payment_check;
    }

    public String getPayee_name() {
        return payee_name;
    }

    public String getPayer_name() {
        return payer_name;
    }

    public String getGive_money() {
        return give_money;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public String getPay_date() {
        return pay_date;
    }

    public String getPay_image() {
        return pay_image;
    }
}
