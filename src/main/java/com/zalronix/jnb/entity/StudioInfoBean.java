package com.zalronix.jnb.entity;

/**
 * The user's studio application as Studio/info returns it. status: -1 none yet, 0 under review,
 * 1 approved, 2 rejected (reason says why).
 */
public class StudioInfoBean {
    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
