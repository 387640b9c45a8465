/*
 * Holds a sign-in result: an access token, a refresh token and a nested UserInfo with profile
 * values. The two tokens and the info object are independent fields, so setting new tokens leaves
 * user_info unchanged and the reverse. Code that refreshes one must decide whether the other is
 * still current. getUser_info returns null until set, so reading profile values needs a null
 * check.
 */
package com.zalronix.jnb.entity;

public class UserBean {
    /**
     * Tokens are plain strings stored and returned unchanged, with no masking in this class.
     */
    private String access_token;
    private String refresh_token;
    private UserInfo user_info;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * UserInfo keeps every value as String, even values that read as counts or flags, so callers
     * must parse them. For example, level "3" needs Integer.parseInt before a numeric comparison,
     * and null or non-numeric text makes that throw.
     */
    public static class UserInfo {
        private String mobile;
        private String user_id;
        private String head_pic;
        private String nickname;
        private String level;
        private String grade;
        /**
         * diamond and use_diamond are separate fields and nothing here links them. A difference
         * between them must be parsed and computed by the caller: "100" and "30" give 70.
         */
        private String diamond;
        private String exp;
        /**
         * power and sub_power are likewise separate text values, and no relation between them is
         * kept.
         */
        private String power;
        private String sub_power;
        /**
         * is_paypwd, is_auth and bind_wx are text rather than boolean, so a test must compare
         * strings. Calling equals on the literal rather than on the field gives false for a null
         * field instead of throwing.
         */
        private String is_paypwd;
        private String today_max_steps;
        private String wallet;
        private String is_auth;
        private String use_diamond;
        /**
         * trade_rate is text, so using it as a rate needs parsing to a number first; applying
         * "0.1" to 50 gives 5 only after conversion.
         */
        private String trade_rate;
        private String bind_wx;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getSub_power() {
            return sub_power;
        }

        public void setSub_power(String sub_power) {
            this.sub_power = sub_power;
        }

        public String getIs_paypwd() {
            return is_paypwd;
        }

        public void setIs_paypwd(String is_paypwd) {
            this.is_paypwd = is_paypwd;
        }

        public String getToday_max_steps() {
            return today_max_steps;
        }

        public void setToday_max_steps(String today_max_steps) {
            this.today_max_steps = today_max_steps;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getUse_diamond() {
            return use_diamond;
        }

        public void setUse_diamond(String use_diamond) {
            this.use_diamond = use_diamond;
        }

        public String getTrade_rate() {
            return trade_rate;
        }

        public void setTrade_rate(String trade_rate) {
            this.trade_rate = trade_rate;
        }

        public String getBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(String bind_wx) {
            this.bind_wx = bind_wx;
        }
    }
}
