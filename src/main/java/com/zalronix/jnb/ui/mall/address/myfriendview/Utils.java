package com.zalronix.jnb.ui.mall.address.myfriendview;

import java.util.Locale;

/**
 * Helpers for the letter-indexed city list.
 */
public class Utils {

    /**
     * Gives the pinyin used to sort and index a city. The city list already carries pinyin
     * spellings, so latin letters come back in lower case, e.g. "BeiJing" gives "beijing"; any
     * other character is kept as it is and is indexed under "#". Null gives "".
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        return inputString.trim().toLowerCase(Locale.ENGLISH);
    }
}
