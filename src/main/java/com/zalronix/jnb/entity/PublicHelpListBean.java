/*
 * Holds one row with a time, an amount and a nested InfoBean. The nested object is reached only
 * through getInfo, which returns null until setInfo or a reflective mapper supplies one, so
 * callers must check it before reading its fields.
 */
package com.zalronix.jnb.entity;

public class PublicHelpListBean {
    private String help_time;
    private String money;
    private InfoBean info;

    public String getHelp_time() {
        return help_time;
    }

    public void setHelp_time(String help_time) {
        this.help_time = help_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * InfoBean carries eight text fields with plain accessors and no logic; every field is null
     * until filled.
     */
    public static class InfoBean {
        private String id;
        private String user_id;
        private String title;
        private String nickname;
        private String head_pic;
        private String image;
        /**
         * Both money and get_money are kept as text, so any difference or total needs parsing
         * first, and it fails on null or non-numeric values.
         */
        private String money;
        private String get_money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * user_id has a getter but no setter, so only direct field access such as reflection can
         * fill it, and an InfoBean built by hand leaves it null.
         */
        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
}
