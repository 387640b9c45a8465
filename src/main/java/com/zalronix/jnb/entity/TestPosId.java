/*
 * Maps four named constants to fixed long ids, read through the posId field.
 */
package com.zalronix.jnb.entity;

public enum TestPosId {
    POSID_REWARD(8026000049L), POSID_SPLASHSCREEN(8026000053L), POSID_DRAW(8026000052L), POSID_INTERSTITIAL(8026000054L);

    TestPosId(long posId) {
        this.posId = posId;
    }

    public long posId;
}
