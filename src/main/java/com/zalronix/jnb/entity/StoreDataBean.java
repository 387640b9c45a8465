/*
 * Holds a set of String values plus two Follow snapshots, yesterday and today, each carrying its
 * own money, num, follow, look and rate. Every field, including counts and amounts, is a String,
 * so numbers must be parsed by the caller and an unset value is null rather than 0. Both the bean
 * and Follow implement Serializable, so the whole structure can pass through Java serialization as
 * long as every object it holds can too.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class StoreDataBean implements Serializable{

    private String created_at;
    private String id;
    private String name;
    private String logo;
    private String user_id;
    private String total_acount;
    private String active_acount;
    private String frozen_acount;
    private String total_order;
    private String total_goods;
    /**
     * This String field shares its name with the Follow type and with Follow.follow; getFollow()
     * here returns the String, not a Follow.
     */
    private String follow;
    private String expired_at;
    private String deliver_order;

    private String frozen_diamond;
    private String year_diamond;

    /**
     * yesterday and today are both Follow instances and either may be null; nothing here requires
     * the two to be set together.
     */
    private Follow yesterday;
    private Follow today;

    public String getFrozen_diamond() {
        return frozen_diamond;
    }

    public void setFrozen_diamond(String frozen_diamond) {
        this.frozen_diamond = frozen_diamond;
    }

    public String getYear_diamond() {
        return year_diamond;
    }

    public void setYear_diamond(String year_diamond) {
        this.year_diamond = year_diamond;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotal_acount() {
        return total_acount;
    }

    public void setTotal_acount(String total_acount) {
        this.total_acount = total_acount;
    }

    public String getActive_acount() {
        return active_acount;
    }

    public void setActive_acount(String active_acount) {
        this.active_acount = active_acount;
    }

    public String getFrozen_acount() {
        return frozen_acount;
    }

    public void setFrozen_acount(String frozen_acount) {
        this.frozen_acount = frozen_acount;
    }

    public String getTotal_order() {
        return total_order;
    }

    public void setTotal_order(String total_order) {
        this.total_order = total_order;
    }

    public String getTotal_goods() {
        return total_goods;
    }

    public void setTotal_goods(String total_goods) {
        this.total_goods = total_goods;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getDeliver_order() {
        return deliver_order;
    }

    public void setDeliver_order(String deliver_order) {
        this.deliver_order = deliver_order;
    }

    public Follow getYesterday() {
        return yesterday;
    }

    public void setYesterday(Follow yesterday) {
        this.yesterday = yesterday;
    }

    public Follow getToday() {
        return today;
    }

    public void setToday(Follow today) {
        this.today = today;
    }

    /**
     * A non-static inner class, so each Follow keeps a hidden reference to the StoreDataBean that
     * created it. It can only be built through an existing instance, as outer.new Follow(), and
     * Java serialization of a Follow also writes that enclosing bean.
     */
    public class Follow implements Serializable{
        private String money;
        private String num;
        private String follow;
        private String look;
        /**
         * Stored as given; nothing here computes it from money, num, follow or look.
         */
        private String rate;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getLook() {
            return look;
        }

        public void setLook(String look) {
            this.look = look;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
