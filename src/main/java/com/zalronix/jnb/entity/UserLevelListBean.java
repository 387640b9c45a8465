/*
 * Wraps a list of ListBean entries, each a name, title and ratio kept as strings. The outer list
 * stays null until set, and a null list differs from an empty one, so callers must check for null
 * before iterating.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class UserLevelListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String title;
        private String ratio;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }
}
