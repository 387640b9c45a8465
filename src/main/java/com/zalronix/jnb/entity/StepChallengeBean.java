/*
 * Groups a top-level amount, fee, category id and name with a ListBean that nests three per-day
 * snapshots: tomorrow, today and yesterday. Each level is plain getters and setters with no shared
 * state. Reading a day's data means walking getList() and then getToday() or its siblings, and any
 * level may be null if it was never set. The three day classes look alike but differ in field
 * types, so code written for one cannot be reused unchanged on another.
 */
package com.zalronix.jnb.entity;

public class StepChallengeBean {

    private String amount;
    private String fee;
    /**
     * An int, so an unset category reads as 0 rather than null.
     */
    private int cat_id;
    private String name;
    /**
     * Null until setList is called; callers must check it before calling getToday(), getTomorrow()
     * or getYesterday() on it.
     */
    private ListBean list;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * A static nested class, so it can be created without a StepChallengeBean instance and holds
     * no reference back to one.
     */
    public static class ListBean {

        /**
         * Each of the three day fields is independent and may be null on its own.
         */
        private TomorrowBean tomorrow;
        private TodayBean today;
        private YesterdayBean yesterday;

        public TomorrowBean getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(TomorrowBean tomorrow) {
            this.tomorrow = tomorrow;
        }

        public TodayBean getToday() {
            return today;
        }

        public void setToday(TodayBean today) {
            this.today = today;
        }

        public YesterdayBean getYesterday() {
            return yesterday;
        }

        public void setYesterday(YesterdayBean yesterday) {
            this.yesterday = yesterday;
        }

        /**
         * Here total_user and finish_user are both ints, so they can be compared directly, for
         * example finish_user 30 against total_user 120.
         */
        public static class TomorrowBean {

            /**
             * is_finish and is_join are int flags that default to 0; this class does not restrict
             * them to 0 or 1.
             */
            private int is_finish;
            private int total_user;
            private String total_bonus;
            private int finish_user;
            /**
             * total_bonus and average are Strings, and nothing here derives one from the other or
             * from the user counts. Dividing total_bonus by finish_user would need total_bonus
             * parsed first.
             */
            private String average;
            private int is_join;

            public int getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(int is_finish) {
                this.is_finish = is_finish;
            }

            public int getTotal_user() {
                return total_user;
            }

            public void setTotal_user(int total_user) {
                this.total_user = total_user;
            }

            public String getTotal_bonus() {
                return total_bonus;
            }

            public void setTotal_bonus(String total_bonus) {
                this.total_bonus = total_bonus;
            }

            public int getFinish_user() {
                return finish_user;
            }

            public void setFinish_user(int finish_user) {
                this.finish_user = finish_user;
            }

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
            }
        }

        /**
         * Unlike TomorrowBean, total_user and finish_user are Strings here, so these counts must
         * be parsed before they are compared or added.
         */
        public static class TodayBean {

            private int is_finish;
            private String total_user;
            private String total_bonus;
            private String finish_user;
            private String average;
            private int is_join;

            public int getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(int is_finish) {
                this.is_finish = is_finish;
            }

            public String getTotal_user() {
                return total_user;
            }

            public void setTotal_user(String total_user) {
                this.total_user = total_user;
            }

            public String getTotal_bonus() {
                return total_bonus;
            }

            public void setTotal_bonus(String total_bonus) {
                this.total_bonus = total_bonus;
            }

            public String getFinish_user() {
                return finish_user;
            }

            public void setFinish_user(String finish_user) {
                this.finish_user = finish_user;
            }

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
            }
        }

        /**
         * Mixes the two layouts: total_user is an int but finish_user is a String, so a ratio such
         * as 45 of 90 needs finish_user parsed first. The fields are also declared in a different
         * order from the other two day classes.
         */
        public static class YesterdayBean {

            private int total_user;
            private String total_bonus;
            private String finish_user;
            private String average;
            private int is_join;
            private int is_finish;

            public int getTotal_user() {
                return total_user;
            }

            public void setTotal_user(int total_user) {
                this.total_user = total_user;
            }

            public String getTotal_bonus() {
                return total_bonus;
            }

            public void setTotal_bonus(String total_bonus) {
                this.total_bonus = total_bonus;
            }

            public String getFinish_user() {
                return finish_user;
            }

            public void setFinish_user(String finish_user) {
                this.finish_user = finish_user;
            }

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
            }

            public int getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(int is_finish) {
                this.is_finish = is_finish;
            }
        }
    }
}
