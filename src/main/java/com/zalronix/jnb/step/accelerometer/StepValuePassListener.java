/*
 * Single-method callback that hands an integer step value to its implementer.
 */
package com.zalronix.jnb.step.accelerometer;

/**
 * 步数传递接口
 */
public interface StepValuePassListener {
    void stepChanged(int stepValue);
}
