/*
 * Groups an invitation summary: a store count and a total money value, both held as text, and a
 * list of StoreList rows. Each row holds a user id, a name, a total_acount and an award, all as
 * strings. The list is null until set, and its getter returns it as stored.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class InvitationShopBean {
    private String store_num;
    private String total_money;
    private List<StoreList> store_list;

    public String getStore_num() {
        return store_num;
    }

    public void setStore_num(String store_num) {
        this.store_num = store_num;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<StoreList> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<StoreList> store_list) {
        this.store_list = store_list;
    }

    /**
     * Static and not Serializable. Its field total_acount keeps that spelling, and a name-based
     * mapper would have to match it exactly.
     */
    public static class StoreList {
        private String user_id;
        private String name;
        private String total_acount;
        private String award;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotal_acount() {
            return total_acount;
        }

        public void setTotal_acount(String total_acount) {
            this.total_acount = total_acount;
        }

        public String getAward() {
            return award;
        }

        public void setAward(String award) {
            this.award = award;
        }
    }
}
