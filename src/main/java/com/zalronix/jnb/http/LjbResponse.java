package com.zalronix.jnb.http;

/**
 * Wrapper of every server answer: {"code": 200, "msg": "...", "data": ...}. JsonCallback parses it
 * and only hands the success and business codes on to onSuccess.
 */
public class LjbResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
