/*
 * Holds a description and a nested SharesNumBean whose three text fields, num1 to num3, are set
 * and read one by one. getShares_num returns null until set, so callers must check it before
 * reading num1 to num3.
 */
package com.zalronix.jnb.entity;

public class SharesGiveBeforeBean {
    private SharesNumBean shares_num;
    private String desc;

    public SharesNumBean getShares_num() {
        return shares_num;
    }

    public void setShares_num(SharesNumBean shares_num) {
        this.shares_num = shares_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static class SharesNumBean {
        /**
         * The three values are separate named fields rather than a list, so adding a fourth means
         * adding a new field and accessor pair.
         */
        private String num1;
        private String num2;
        private String num3;

        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }

        public String getNum2() {
            return num2;
        }

        public void setNum2(String num2) {
            this.num2 = num2;
        }

        public String getNum3() {
            return num3;
        }

        public void setNum3(String num3) {
            this.num3 = num3;
        }
    }
}
