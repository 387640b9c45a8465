package com.zalronix.jnb.entity;

/**
 * A row of the shop's money log: the same fields as an asset log row, {@link MoneyLogBean}.
 */
public class MoneyLogListBean extends MoneyLogBean {
}
