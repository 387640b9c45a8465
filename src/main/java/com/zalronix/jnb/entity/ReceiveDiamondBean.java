/*
 * Declares an empty class with no fields, so an instance carries no data.
 */
package com.zalronix.jnb.entity;

public class ReceiveDiamondBean {
}
