package com.zalronix.jnb.entity;

import java.io.Serializable;

/**
 * Menu entry with an icon id and a title. Serializable, so it can be put in an Intent or Bundle as
 * is.
 */
public class MallMenu implements Serializable {
    public int iconId;
    public String title;
}
