/*
 * Plain holder of a name, an int iconId and an int status, all set by its only constructor.
 */
package com.zalronix.jnb.entity;

public class Function {


    public Function(String name, int iconId, int status) {
        this.name = name;
        this.iconId = iconId;
        this.status = status;
    }

    public String name;
    public int iconId;
    public int status;
}
