/*
 * Holds one message: a title, the message text, a send time as text and a nested ParamsBean.
 * params is null until set, so callers must check it before reading type, order_id or trade_type.
 */
package com.zalronix.jnb.entity;

public class OtherNewsBean {
    private String title;
    private String message;
    private String send_time;
    private ParamsBean params;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * A static holder of two int codes and an order id string. Unset ints read 0, so a 0 code
     * cannot be told apart from a missing one.
     */
    public static class ParamsBean {
        private int type;
        private String order_id;
        private int trade_type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(int trade_type) {
            this.trade_type = trade_type;
        }
    }
}
