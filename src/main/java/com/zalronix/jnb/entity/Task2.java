/*
 * Carries the same six public int fields and accessors as Task, but with no task list and no
 * nested type.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class Task2 implements Serializable {

    /**
     * All six fields are public ints starting at 0, so an unset counter cannot be told apart from
     * a real zero. Direct field writes skip the setters, which hold no logic anyway.
     */
    public int award_look_num;
    public int award_finish_num;
    public int is_finish;
    public int give_look_num;
    public int give_finish_num;
    public int is_give;

    public int getAward_look_num() {
        return award_look_num;
    }

    public void setAward_look_num(int award_look_num) {
        this.award_look_num = award_look_num;
    }

    public int getAward_finish_num() {
        return award_finish_num;
    }

    public void setAward_finish_num(int award_finish_num) {
        this.award_finish_num = award_finish_num;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getGive_look_num() {
        return give_look_num;
    }

    public void setGive_look_num(int give_look_num) {
        this.give_look_num = give_look_num;
    }

    public int getGive_finish_num() {
        return give_finish_num;
    }

    public void setGive_finish_num(int give_finish_num) {
        this.give_finish_num = give_finish_num;
    }

    public int getIs_give() {
        return is_give;
    }

    public void setIs_give(int is_give) {
        this.is_give = is_give;
    }
}
