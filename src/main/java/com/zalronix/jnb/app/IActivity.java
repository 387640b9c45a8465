/*
 * Contract through which the event-driven bases deliver each received MessageEvent.
 */
package com.zalronix.jnb.app;

import com.zalronix.jnb.bus.MessageEvent;

public interface IActivity {

    /**
     * RxBus事件接收后的处理事件
     * @param event
     */
    void initEvent(MessageEvent event);

}
