/*
 * Serializable holder with public fields and no logic: score is kept as text while change_time is
 * a long.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class ActiveLogBean implements Serializable {
    public String score;
    public int log_id;
    public int type;
    public String desc;
    public long change_time;
}
