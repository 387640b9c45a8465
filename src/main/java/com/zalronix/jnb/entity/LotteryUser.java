/*
 * Carries three string fields, user_id, nickname and head_pic, through both Android Parcel and
 * Java serialization.
 */
package com.zalronix.jnb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LotteryUser implements Parcelable, Serializable {
    public String user_id;
    public String nickname;
    public String head_pic;

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side alone
     * would put values into the wrong fields.
     */
    protected LotteryUser(Parcel in) {
        user_id = in.readString();
        nickname = in.readString();
        head_pic = in.readString();
    }

    /**
     * Factory the Parcel framework calls to rebuild a single instance or to size an array of them.
     */
    public static final Creator<LotteryUser> CREATOR = new Creator<LotteryUser>() {
        @Override
        public LotteryUser createFromParcel(Parcel in) {
            return new LotteryUser(in);
        }

        @Override
        public LotteryUser[] newArray(int size) {
            return new LotteryUser[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(nickname);
        dest.writeString(head_pic);
    }
}
