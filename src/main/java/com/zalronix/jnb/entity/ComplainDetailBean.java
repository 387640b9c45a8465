/*
 * Describes one complaint: an int status, a reason and addtime, the two parties as AccuserUserBean
 * and DefendantUserBean, and the related TradeBean. The two party classes have the same nickname
 * and mobile fields but are separate types, so one cannot be passed where the other is expected.
 * The trade part carries its own order_sn and addtime alongside diamond, unit_price and
 * total_amount, all strings, and nothing here checks these values against each other.
 */
package com.zalronix.jnb.entity;

public class ComplainDetailBean {
    /**
     * status is an int that reads 0 when unset; its codes are not defined in this class.
     */
    private int status;
    private String reason;
    private String addtime;
    private AccuserUserBean accuser_user;
    private DefendantUserBean defendant_user;
    private TradeBean trade;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * addtime is kept as text and is not parsed; the complaint's addtime and the trade's addtime
     * are separate fields.
     */
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * A nested part is null when it has not been set, so getAccuser_user().getNickname() throws
     * NullPointerException on a complaint with no accuser part; the same holds for the defendant
     * and trade parts.
     */
    public AccuserUserBean getAccuser_user() {
        return accuser_user;
    }

    public void setAccuser_user(AccuserUserBean accuser_user) {
        this.accuser_user = accuser_user;
    }

    public DefendantUserBean getDefendant_user() {
        return defendant_user;
    }

    public void setDefendant_user(DefendantUserBean defendant_user) {
        this.defendant_user = defendant_user;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    public static class AccuserUserBean {
        private String nickname;
        private String mobile;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class DefendantUserBean {
        private String nickname;
        private String mobile;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class TradeBean {
        private String order_sn;
        private String addtime;
        private String diamond;
        /**
         * The amounts are strings, so any sum or comparison must parse them first and handle null
         * values from fields that were never set.
         */
        private String unit_price;
        private String total_amount;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
