package com.zalronix.jnb.entity;

/**
 * The real-name fee's payment parameters: the same fields as an order's {@link PayBean}.
 */
public class AlipayBean extends PayBean {
}
