// Replacement for OkGo 3.x (com.lzy.okgo): only what this app calls; the app stores its token here.
package com.lzy.okgo.model;

public class Constant {
    public static String TOKEN = "";
}
