/*
 * Wraps a list of ActivityBean entries, each with a title, thumb, quantity, activity_time and url,
 * all stored as strings.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class BenefitIndexBean {
    private List<ActivityBean> activity;

    /**
     * Returns the list as stored: it is null if never set, and the caller shares any changes made
     * to it.
     */
    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    /**
     * quantity and activity_time are kept as text, so any counting or date handling has to parse
     * them first and deal with null.
     */
    public static class ActivityBean {
        private String title;
        private String thumb;
        private String quantity;
        private String activity_time;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
