/*
 * Holds one int count, which reads 0 until setCount is called.
 */
package com.zalronix.jnb.entity;

public class CartCountBean {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
