/*
 * Serializable record of one bid with public fields; price and addtime are plain ints.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;

public class BidRecord implements Serializable {
    public String head_pic;
    public String nickname;
    public int price;
    public int user_id;
    public int addtime;

}
