/*
 * Holds a pool summary made of three total strings, one User record and three lists of nested row
 * types: OptionBean with its OptionList children, ListBean and FinishBean. Options form two
 * levels: each OptionBean has a title, a key and a list of OptionList, and each OptionList has its
 * own title, key, desc and list of plain strings. Every value is stored and returned as given,
 * with no checks or derived fields.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and every nested class implement Serializable, so the whole tree goes through
 * Java serialization together. A nested type added later must also implement Serializable, or
 * writing the outer object throws NotSerializableException. No serialVersionUID is declared, so
 * the default one is computed from the class shape, and changing fields makes earlier serialized
 * data unreadable.
 */
public class PublicWelfarePoolsBean implements Serializable {
    private String total_money;
    private String total_user;
    private String total_finish;
    private User user;
    private List<OptionBean> option;
    private List<ListBean> list;
    /**
     * All three lists start null and are stored and returned by reference, so code must check for
     * null before iterating.
     */
    private List<FinishBean> finish;

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getTotal_user() {
        return total_user;
    }

    public void setTotal_user(String total_user) {
        this.total_user = total_user;
    }

    public String getTotal_finish() {
        return total_finish;
    }

    public void setTotal_finish(String total_finish) {
        this.total_finish = total_finish;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<FinishBean> getFinish() {
        return finish;
    }

    public void setFinish(List<FinishBean> finish) {
        this.finish = finish;
    }

    /**
     * User mixes int and String fields. status, next_day and level are int and read 0 when unset,
     * while score and the three totals are text that needs parsing. status_text is a separate
     * field beside status, and nothing here keeps the two in step, so setting one leaves the other
     * as it was.
     */
    public static class User implements Serializable {
        private int status;
        private int next_day;
        private String status_text;
        private String create_day;
        /**
         * realname, mobile and id_number are plain strings with no masking or checks in this
         * class. Whatever is set is returned unchanged and goes along when the object is
         * serialized.
         */
        private String realname;
        private String mobile;
        private String id_number;
        private int level;
        private String score;
        private String total_give;
        private String total_help;
        private String total_get;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNext_day() {
            return next_day;
        }

        public void setNext_day(int next_day) {
            this.next_day = next_day;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getCreate_day() {
            return create_day;
        }

        public void setCreate_day(String create_day) {
            this.create_day = create_day;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotal_give() {
            return total_give;
        }

        public void setTotal_give(String total_give) {
            this.total_give = total_give;
        }

        public String getTotal_help() {
            return total_help;
        }

        public void setTotal_help(String total_help) {
            this.total_help = total_help;
        }

        public String getTotal_get() {
            return total_get;
        }

        public void setTotal_get(String total_get) {
            this.total_get = total_get;
        }
    }

    /**
     * OptionBean groups OptionList entries under one title and key. Its list field has the same
     * name as the outer class's list but a different element type.
     */
    public static class OptionBean implements Serializable {
        private String title;
        private String key;
        private List<OptionList> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<OptionList> getList() {
            return list;
        }

        public void setList(List<OptionList> list) {
            this.list = list;
        }
    }

    /**
     * OptionList is the leaf level. Its option field is a list of plain strings, and a null list
     * here is distinct from an empty one.
     */
    public static class OptionList implements Serializable {
        private String title;
        private String key;
        private String desc;
        private List<String> option;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<String> getOption() {
            return option;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }
    }

    /**
     * ListBean has the same eight text fields as PublicHelpListBean.InfoBean but also has a setter
     * for user_id. The two types are separate, so data moves from one to the other only by copying
     * each field.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String user_id;
        private String nickname;
        private String head_pic;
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

    /**
     * FinishBean holds only a head_pic string, so a finish entry carries nothing beyond that one
     * value.
     */
    public static class FinishBean implements Serializable {
        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }
}
