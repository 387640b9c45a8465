package com.zalronix.jnb.utils;

import com.google.gson.Gson;

public class FastJsonUtils {
    /**
     * 转换字段为你的类字段
     *
     * @param response response里面获得的Result值
     * @param clazz    传入你的类
     * @return 类
     */
    public static <T> T getJsonBean(String response, Class<T> clazz) {
        // Parsing is done by Gson, with a new instance created on each call.
        return new Gson().fromJson(response, clazz);
    }
}
