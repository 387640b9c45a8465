/*
 * Orders cities by the hash code of the upper-cased pinyin, placing hashes outside 65–90 ('A'–'Z'
 * for one-character strings) after those inside. Within each group, the lower hash comes first.
 */
package com.zalronix.jnb.ui.mall.address.myfriendview;

import java.util.Comparator;

public class ContactComparator implements Comparator<City> {

    @Override
    public int compare(City lhs, City rhs) {
        int lf = lhs.getPinyin().toUpperCase().hashCode();
        int rf = rhs.getPinyin().toUpperCase().hashCode();

        boolean lNotEnglish = !(lf >= 65 && lf <= 90);
        boolean rNotEnglish = !(rf >= 65 && rf <= 90);
        if (lNotEnglish && !rNotEnglish) {
            return 1;
        } else if (!lNotEnglish && rNotEnglish) {
            return -1;
        } else {
            return Integer.compare(lf, rf);
        }
    }
}
