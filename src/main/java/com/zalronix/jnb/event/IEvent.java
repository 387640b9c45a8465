package com.zalronix.jnb.event;

/**
 * Marker for the events sent over EventBus; receivers take an IEvent and check its concrete type.
 */
public interface IEvent {
}
