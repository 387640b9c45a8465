/*
 * Serializable holder of one public string field, ranking_list, with no logic.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class LinkInfo implements Serializable {

    public String ranking_list;
}
