/*
 * Serializable holder of four public fields whose only behaviour is toString.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class AdvertInfo implements Serializable {

    public long channels_id;
    public String media_code;
    public String position_code;
    public int position_type;

    @Override
    public String toString() {
        // Prints all four fields and wraps the two string codes in single quotes, so a null prints
        // as 'null' and an empty code as ''.
        return "AdvertInfo{" +
                "channels_id=" + channels_id +
                ", media_code='" + media_code + '\'' +
                ", position_code='" + position_code + '\'' +
                ", position_type=" + position_type +
                '}';
    }
}
