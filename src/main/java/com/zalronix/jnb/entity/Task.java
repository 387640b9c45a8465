/*
 * Holds six int counters and flags together with a list of TaskBean entries, each with its own
 * counts and String amounts. The fields are public, so they can be read or written directly as
 * well as through the getters and setters, which do nothing else. Task2 in the same package has
 * the same six int fields without the list.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class Task implements Serializable {

    public int award_look_num;
    public int award_finish_num;
    public int is_finish;
    public int give_look_num;
    public int give_finish_num;
    public int is_give;
    /**
     * Null until set. getTask() returns the stored list itself, so any change a caller makes to it
     * is seen through this Task.
     */
    public List<TaskBean> task;

    public List<TaskBean> getTask() {
        return task;
    }

    public void setTask(List<TaskBean> task) {
        this.task = task;
    }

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

    /**
     * A non-static inner class, so each TaskBean holds a hidden reference to its enclosing Task
     * and can only be created through one, as task.new TaskBean(). Serializing a TaskBean also
     * writes that Task.
     */
    public class TaskBean implements Serializable {
        public int task_id;
        public String name;
        public String period;
        public String power;
        /**
         * The class sets no relation between task_num and receive_num; both start at 0 and change
         * only through direct writes or their setters.
         */
        public int task_num;
        public int receive_num;
        /**
         * cost_diamond and output_diamond are Strings, so any net figure needs both parsed first.
         */
        public String cost_diamond;
        public String output_diamond;

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public int getTask_num() {
            return task_num;
        }

        public void setTask_num(int task_num) {
            this.task_num = task_num;
        }

        public int getReceive_num() {
            return receive_num;
        }

        public void setReceive_num(int receive_num) {
            this.receive_num = receive_num;
        }

        public String getCost_diamond() {
            return cost_diamond;
        }

        public void setCost_diamond(String cost_diamond) {
            this.cost_diamond = cost_diamond;
        }

        public String getOutput_diamond() {
            return output_diamond;
        }

        public void setOutput_diamond(String output_diamond) {
            this.output_diamond = output_diamond;
        }
    }
}
