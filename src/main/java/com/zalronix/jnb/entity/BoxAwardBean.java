/*
 * Holds a single int, awrad, behind a getter and setter; not Serializable.
 */
package com.zalronix.jnb.entity;

public class BoxAwardBean {

    private int awrad;

    public int getAwrad() {
        return awrad;
    }

    public void setAwrad(int awrad) {
        this.awrad = awrad;
    }
}
