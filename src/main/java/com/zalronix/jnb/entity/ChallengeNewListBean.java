/*
 * One list entry keyed by a string cat_id, with a name, int steps and status, and score and exp
 * kept as strings.
 */
package com.zalronix.jnb.entity;

public class ChallengeNewListBean {
    private String cat_id;
    private String name;
    /**
     * steps and status are ints that read 0 when unset, so a real 0 cannot be told apart from a
     * missing value; the meaning of each status value is not defined here.
     */
    private int steps;
    private String score;
    private String exp;
    private int status;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
