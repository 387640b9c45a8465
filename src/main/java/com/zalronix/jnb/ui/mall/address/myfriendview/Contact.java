/*
 * Serializable holder for one contact row, carrying a name, a view type, friends, an avatar, a
 * last-online time and a chosen flag.
 */
package com.zalronix.jnb.ui.mall.address.myfriendview;

import java.io.Serializable;

public class Contact implements Serializable {
    private String mName;
    private int mType;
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
     * 是否选中
     */
    private boolean isChoosed;


    /**
     * Only these six values are set. my_group, relation, since, message, user_nicename, sex and
     * signature stay null, because no constructor or setter writes them.
     */
    public Contact(String name, int type, String friends, String avatar_thumb, String last_online_time, boolean isChoosed) {
        mName = name;
        mType = type;
        this.friends = friends;
        this.avatar_thumb = avatar_thumb;
        this.last_online_time = last_online_time;
        this.isChoosed = isChoosed;
    }

    public String getmName() {
        return mName;
    }

    public int getmType() {
        return mType;
    }

    public String getFriends() {
        return friends;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public String getLast_online_time() {
        return last_online_time;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    /**
     * The chosen flag is the only field that can change after construction.
     */
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }
}
