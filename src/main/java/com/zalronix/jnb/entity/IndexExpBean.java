/*
 * Serializable holder mixing private fields with accessors and public fields. is_goods,
 * is_stimulate, is_challenge, active and is_share are public with no accessors and are read
 * directly, while order_num, receive_num, look_num, news_num and books_num are public and also
 * have accessors. Values are stored as given: exp and active figures are text, counts and is_
 * flags are ints, and calendar is a list of Integers.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class IndexExpBean implements Serializable {
    private String today_exp;
    private String today_active;
    private String exp;
    private int sign_num;
    private int is_edu;
    private int is_sign;
    /**
     * setCalendar stores the given list and getCalendar returns that same list, so edits on either
     * side show in both; null is kept as null.
     */
    private List<Integer> calendar;
    public String order_num;
    public int is_goods;
    public int is_stimulate;
    public int is_challenge;
    public int receive_num;
    public int look_num;
    public String active;
    public int is_share;
    public int news_num;
    public int books_num;

    @Override
    public String toString() {
        // Lists every field except news_num and books_num. Strings are wrapped in single quotes,
        // so a null prints as 'null' and an empty one as ''; for example, today_exp "5" prints as
        // today_exp='5'.
        return "IndexExpBean{" +
                "today_exp='" + today_exp + '\'' +
                ", today_active='" + today_active + '\'' +
                ", exp='" + exp + '\'' +
                ", sign_num=" + sign_num +
                ", is_edu=" + is_edu +
                ", is_sign=" + is_sign +
                ", calendar=" + calendar +
                ", order_num='" + order_num + '\'' +
                ", is_share=" + is_share +
                ", is_goods=" + is_goods +
                ", is_stimulate=" + is_stimulate +
                ", is_challenge=" + is_challenge +
                ", receive_num=" + receive_num +
                ", look_num=" + look_num +
                ", active='" + active + '\'' +
                '}';
    }

    public int getBooks_num() {
        return books_num;
    }

    public void setBooks_num(int books_num) {
        this.books_num = books_num;
    }

    public int getNews_num() {
        return news_num;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(int receive_num) {
        this.receive_num = receive_num;
    }

    public void setNews_num(int news_num) {
        this.news_num = news_num;
    }

    public int getLook_num() {
        return look_num;
    }

    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }


    public String getToday_active() {
        return today_active;
    }

    public void setToday_active(String today_active) {
        this.today_active = today_active;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getToday_exp() {
        return today_exp;
    }

    public void setToday_exp(String today_exp) {
        this.today_exp = today_exp;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public int getSign_num() {
        return sign_num;
    }

    public void setSign_num(int sign_num) {
        this.sign_num = sign_num;
    }

    public int getIs_edu() {
        return is_edu;
    }

    public void setIs_edu(int is_edu) {
        this.is_edu = is_edu;
    }

    public List<Integer> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<Integer> calendar) {
        this.calendar = calendar;
    }
}
