package com.zalronix.jnb.bus;

/**
 * Event sent over RxBus. eventCode tells receivers what happened (the codes are in ConfigCode);
 * data is optional and is null when the event was created with the code alone.
 */
public class MessageEvent<T> {

    private int eventCode;

    private T data;

    public MessageEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public MessageEvent(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
