/*
 * Callback that receives a step count for the UI to show.
 */
package com.zalronix.jnb.step;

public interface UpdateUiCallBack {

    /**
     * 更新ui步数
     */
    void updateUi(int stepCount);
}
