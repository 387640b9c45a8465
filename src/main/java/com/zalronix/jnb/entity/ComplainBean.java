/*
 * Holds one complaint record as three plain objects: the outer bean keeps ids and status, a nested
 * TradeBean keeps the trade's amounts and time, and a nested DefendantUserBean keeps that user's
 * id, nickname and mobile. All state sits in private fields reached through getters and setters,
 * except TradeBean.order_sn, which is public with no accessor. No method checks or derives
 * anything, so trade and defendant_user stay null until set. None of the three classes implements
 * Serializable.
 */
package com.zalronix.jnb.entity;

public class ComplainBean {
    /**
     * order_sn here and TradeBean.order_sn are separate fields; setting one does not change the
     * other.
     */
    private String order_sn;
    private int comp_id;
    /**
     * trade_id and defendant are plain ints kept apart from trade and defendant_user, so nothing
     * keeps them equal to trade.getTrade_id() or defendant_user.getUser_id(); a caller that
     * changes one side must update the other itself.
     */
    private int trade_id;
    private int defendant;
    private int status;
    private TradeBean trade;
    private DefendantUserBean defendant_user;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getComp_id() {
        return comp_id;
    }

    public void setComp_id(int comp_id) {
        this.comp_id = comp_id;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    public int getDefendant() {
        return defendant;
    }

    public void setDefendant(int defendant) {
        this.defendant = defendant;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public void setTrade(TradeBean trade) {
        this.trade = trade;
    }

    public DefendantUserBean getDefendant_user() {
        return defendant_user;
    }

    public void setDefendant_user(DefendantUserBean defendant_user) {
        this.defendant_user = defendant_user;
    }

    /**
     * Static nested, so it can be built without a ComplainBean; diamond, unit_price, total_amount
     * and addtime are text, so any arithmetic or date handling needs the caller to parse them
     * first.
     */
    public static class TradeBean {
        /**
         * Public and without a getter or setter, unlike the other TradeBean fields, so it is read
         * and written directly.
         */
        public String order_sn;
        private int trade_id;
        private String addtime;
        private String diamond;
        private String unit_price;
        private String total_amount;

        public int getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(int trade_id) {
            this.trade_id = trade_id;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

    /**
     * Static nested holder for the defendant's id, nickname and mobile, each set only through its
     * setter.
     */
    public static class DefendantUserBean {
        private int user_id;
        private String nickname;
        private String mobile;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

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
}
