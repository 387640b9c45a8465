package com.zalronix.jnb.entity;

import java.io.Serializable;

/**
 * Task entry with its money held as text. isFinish starts false and is kept apart from
 * isRewardMoney.
 */
public class PickMoneyTask implements Serializable {
    public boolean isRewardMoney;//false--待完成   true  已获得
    public String money;
    public boolean isFinish = false;
}
