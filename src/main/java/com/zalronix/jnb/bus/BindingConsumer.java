/*
 * Generic callback that receives one value of type T through call().
 */
package com.zalronix.jnb.bus;

public interface BindingConsumer<T> {
    void call(T t);
}
