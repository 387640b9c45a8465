/*
 * Serializable data classes for a friends list. An outer wrapper holds a list of LstBean entries,
 * each with string profile fields plus a pinyin, a chosen flag and a view type. Every field has a
 * plain getter and setter, and nothing computes or checks values.
 */
package com.zalronix.jnb.ui.mall.address.myfriendview;

import java.io.Serializable;
import java.util.List;

/**
 * 我的好友列表实体类
 */
public class GetMyFriendsBean implements Serializable {


    /**
     * Null until setLst is called. The getter returns the same list object that was set, not a
     * copy.
     */
    private List<LstBean> lst;

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * One friend entry. Being a static nested class, it holds no reference to an outer instance,
     * so it can be created and serialized on its own.
     */
    public static class LstBean implements Serializable {

        /**
         * All profile fields are kept as strings, including the time and sex values, and none are
         * parsed.
         */
        private String friends;
        private String my_group;
        private String relation;
        private String since;
        private String message;
        private String avatar_thumb;
        private String user_nicename;
        private String sex;
        private String signature;
        private String last_online_time;
        /**
         * 拼音
         */
        private String pinyin;
        /**
         * 是否选中
         */
        private boolean isChoosed;

        /**
         * View type value; nothing in this class limits its range.
         */
        private int mType;

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public int getmType() {
            return mType;
        }

        public void setmType(int mType) {
            this.mType = mType;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        /**
         * The flag follows the boolean bean pattern: it is read through isChoosed and written
         * through setChoosed.
         */
        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public String getLast_online_time() {
            return last_online_time;
        }

        public void setLast_online_time(String last_online_time) {
            this.last_online_time = last_online_time;
        }

        public String getFriends() {
            return friends;
        }

        public void setFriends(String friends) {
            this.friends = friends;
        }

        public String getMy_group() {
            return my_group;
        }

        public void setMy_group(String my_group) {
            this.my_group = my_group;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getSince() {
            return since;
        }

        public void setSince(String since) {
            this.since = since;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAvatar_thumb() {
            return avatar_thumb;
        }

        public void setAvatar_thumb(String avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Lists the ten string fields but leaves out pinyin, isChoosed and mType, so two entries
         * that differ only in those fields print the same.
         */
        @Override
        public String toString() {
            return "LstBean{" +
                    "friends='" + friends + '\'' +
                    ", my_group='" + my_group + '\'' +
                    ", relation='" + relation + '\'' +
                    ", since='" + since + '\'' +
                    ", message='" + message + '\'' +
                    ", avatar_thumb='" + avatar_thumb + '\'' +
                    ", user_nicename='" + user_nicename + '\'' +
                    ", sex='" + sex + '\'' +
                    ", signature='" + signature + '\'' +
                    ", last_online_time='" + last_online_time + '\'' +
                    '}';
        }
    }
}
