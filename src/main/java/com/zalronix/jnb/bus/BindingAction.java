/*
 * Callback that takes no arguments and returns nothing, invoked through call().
 */
package com.zalronix.jnb.bus;

public interface BindingAction {
    void call();
}
