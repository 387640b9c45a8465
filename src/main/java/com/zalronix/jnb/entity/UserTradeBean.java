/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zalronix.jnb.entity;

public class UserTradeBean {
}
