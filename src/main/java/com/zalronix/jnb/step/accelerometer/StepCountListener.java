/*
 * Argument-free callback interface; implementers react to a counting event without receiving any
 * value.
 */
package com.zalronix.jnb.step.accelerometer;

public interface StepCountListener{
    /**
     * 计步回调,可以计算相关的值
     */
    public void countStep();
}
