/*
 * Holds one row of the letter-indexed city list: name, province, pinyin, code and a view type.
 * getSection derives the row's index letter from the pinyin.
 */
package com.zalronix.jnb.ui.mall.address.myfriendview;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class City {

    /**
     * 城市名称
     */
    private String name;
    /**
     * 省
     */
    private String province;
    /**
     * 城市拼音
     */
    private String pinyin;
    /**
     * code
     */
    private String code;

    /**
     * 界面类型
     */
    private int mType;

    public City() {
    }

    /**
     * mType is compared against the ContactAdapter.ITEM_TYPE ordinals: 0 marks a letter header and
     * 1 marks a city row.
     */
    public City(String name, String province, String pinyin, String code, int mType) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.mType = mType;
    }

    /**
     * Examples: pinyin "beijing" gives "B", a null or empty pinyin gives "#", and "123" gives "#".
     * When the first character is one of two specific marker characters, the whole pinyin string
     * is returned instead of a single letter.
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }

        String c = pinyin.substring(0, 1);
        Pattern p = Pattern.compile("[a-zA-Z]");
        if (p.matcher(c).matches()) {
            return c.toUpperCase();
        } else {
            if (TextUtils.equals(c, "定") || TextUtils.equals(c, "热")) {
                return pinyin;
            }
        }
        return "#";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
