/*
 * Serializable holder that pairs text totals (today_exp, exp, today_active, active) and an int
 * books_num with four sections of one nested BaseBean type: video, challenge, news and audio.
 * Callers fetch a section through its getter and then read its int fields. Nothing here computes
 * or checks values, so a section stays null until its setter is called.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class ExpConfigBean implements Serializable{

    private String today_exp;
    private String exp;
    private String today_active;
    private String active;
    private int books_num;

    private BaseBean video;
    private BaseBean challenge;
    private BaseBean news;
    private BaseBean audio;

    public BaseBean getVideo() {
        return video;
    }

    public void setVideo(BaseBean video) {
        this.video = video;
    }

    public BaseBean getChallenge() {
        return challenge;
    }

    public void setChallenge(BaseBean challenge) {
        this.challenge = challenge;
    }

    public BaseBean getNews() {
        return news;
    }

    public void setNews(BaseBean news) {
        this.news = news;
    }

    public BaseBean getAudio() {
        return audio;
    }

    public void setAudio(BaseBean audio) {
        this.audio = audio;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getToday_exp() {
        return today_exp;
    }

    public void setToday_exp(String today_exp) {
        this.today_exp = today_exp;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getToday_active() {
        return today_active;
    }

    public void setToday_active(String today_active) {
        this.today_active = today_active;
    }

    public int getBooks_num() {
        return books_num;
    }

    public void setBooks_num(int books_num) {
        this.books_num = books_num;
    }

    /**
     * Inner (non-static) class: an instance can only be created through an enclosing
     * ExpConfigBean, as outer.new BaseBean(), and Java serialization of a BaseBean also writes
     * that enclosing object, which is Serializable here.
     */
    public class BaseBean implements Serializable{

        /**
         * android_num and ios_num are separate counters, and finish_num and is_finish are stored
         * independently; no code sets is_finish when finish_num reaches either count.
         */
        private int android_num;
        private int ios_num;
        private int finish_num;
        private int is_finish;
        private int award;

        public int getAndroid_num() {
            return android_num;
        }

        public void setAndroid_num(int android_num) {
            this.android_num = android_num;
        }

        public int getIos_num() {
            return ios_num;
        }

        public void setIos_num(int ios_num) {
            this.ios_num = ios_num;
        }

        public int getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public int getAward() {
            return award;
        }

        public void setAward(int award) {
            this.award = award;
        }
    }
}
