/*
 * One feedback item's content together with a list of Reply entries, each holding only a content
 * string.
 */
package com.zalronix.jnb.entity;

import java.util.List;

public class FeedBackDetail {
    private String content;
    private List<Reply> reply;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns null, not an empty list, when no replies were set, so loops over it must check for
     * null first.
     */
    public List<Reply> getReply() {
        return reply;
    }

    public void setReply(List<Reply> reply) {
        this.reply = reply;
    }

    public static class Reply {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
