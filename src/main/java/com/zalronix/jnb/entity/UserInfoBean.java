/*
 * Holds one user's profile: identity, contact, balances, flags, trade and grade figures, and an
 * optional Leader. Most values are strings even where they look numeric, while is_referrer,
 * is_store and status are ints. It implements Serializable, so a whole profile with its Leader can
 * go through Java serialization or into an Intent or Bundle as one value. Nothing here parses,
 * checks or derives a value.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String user_id;
    private String beautiful_number;
    private String mobile;
    private String nickname;
    private String head_pic;
    private String level;
    private String grade;
    /**
     * Kept as text, so callers that compare or add diamond amounts must parse it and decide what
     * an empty or null value means.
     */
    private String diamond;
    private String exp;
    private String power;
    private String sub_power;
    private String wallet;
    /**
     * The string is_ flags read as null when never set, unlike the int flags below, which read as
     * 0. A caller testing them must compare text, not numbers.
     */
    private String is_paypwd;
    private String is_auth;
    private String is_vip;
    private String is_partner;
    /**
     * An int defaults to 0, so a profile where this was never set looks the same as one explicitly
     * set to 0.
     */
    private int is_referrer;
    /**
     * Null when no Leader was set; callers of getLeader must check for null before reading its
     * fields.
     */
    private Leader leader;
    private int is_store;
    /**
     * As with is_referrer, an unset status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;
    private String today_max_steps;
    private String use_diamond;
    private String trade_rate;
    private String realname;
    private String alipay;
    private String underling_number;
    private String share_url;
    /**
     * From here on the fields are public with no getters or setters, so code reads and writes them
     * directly; all are strings and may be null.
     */
    public String is_agent;
    public String trade_level;
    public String trade_level_num;
    public String trade_money;
    public String trade_repeat;
    public String trade_days;
    public String grade_days;
    public String grade_money;
    public String grade_repeat;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBeautiful_number() {
        return beautiful_number;
    }

    public void setBeautiful_number(String beautiful_number) {
        this.beautiful_number = beautiful_number;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSub_power() {
        return sub_power;
    }

    public void setSub_power(String sub_power) {
        this.sub_power = sub_power;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getIs_paypwd() {
        return is_paypwd;
    }

    public void setIs_paypwd(String is_paypwd) {
        this.is_paypwd = is_paypwd;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_partner() {
        return is_partner;
    }

    public void setIs_partner(String is_partner) {
        this.is_partner = is_partner;
    }

    public int getIs_referrer() {
        return is_referrer;
    }

    public void setIs_referrer(int is_referrer) {
        this.is_referrer = is_referrer;
    }

    public Leader getLeader() {
        return leader;
    }

    public void setLeader(Leader leader) {
        this.leader = leader;
    }

    public int getIs_store() {
        return is_store;
    }

    public void setIs_store(int is_store) {
        this.is_store = is_store;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToday_max_steps() {
        return today_max_steps;
    }

    public void setToday_max_steps(String today_max_steps) {
        this.today_max_steps = today_max_steps;
    }

    public String getUse_diamond() {
        return use_diamond;
    }

    public void setUse_diamond(String use_diamond) {
        this.use_diamond = use_diamond;
    }

    public String getTrade_rate() {
        return trade_rate;
    }

    public void setTrade_rate(String trade_rate) {
        this.trade_rate = trade_rate;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getUnderling_number() {
        return underling_number;
    }

    public void setUnderling_number(String underling_number) {
        this.underling_number = underling_number;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Must itself be Serializable, or a non-null leader inside a serialized UserInfoBean would
     * make Java serialization fail with NotSerializableException.
     */
    public static class Leader implements Serializable {
        /**
         * An int here while the outer user_id is a String, so comparing a Leader's id with a
         * profile's id needs a conversion.
         */
        private int user_id;
        private String nickname;
        private String mobile;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
