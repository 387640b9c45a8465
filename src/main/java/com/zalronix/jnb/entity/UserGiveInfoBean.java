/*
 * Groups one User, a desc text and a list of Level entries behind plain getters and setters, with
 * no logic of its own. The two nested classes are static, so each can be created without an outer
 * instance.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class UserGiveInfoBean {
    private User user;
    private String desc;
    /**
     * Null until setLevel runs, so callers that iterate it must handle both null and an empty
     * list.
     */
    private List<Level> level;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<Level> getLevel() {
        return level;
    }

    public void setLevel(List<Level> level) {
        this.level = level;
    }

    public static class User {
        /**
         * Every User value is a string, so a caller doing arithmetic on diamond, active_score or
         * ratio must parse it and handle empty or non-numeric text.
         */
        private String diamond;
        private String active_score;
        private String ratio;

        public String getDiamond() {
            return diamond;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public String getActive_score() {
            return active_score;
        }

        public void setActive_score(String active_score) {
            this.active_score = active_score;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }

    public static class Level {
        private String name;
        /**
         * Also text, like ratio in User; nothing here converts it or checks its range.
         */
        private String give_ratio;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGive_ratio() {
            return give_ratio;
        }

        public void setGive_ratio(String give_ratio) {
            this.give_ratio = give_ratio;
        }
    }
}
