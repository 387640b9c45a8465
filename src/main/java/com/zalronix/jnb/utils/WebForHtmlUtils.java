package com.zalronix.jnb.utils;

import android.webkit.WebView;

/**
 * Shows an HTML fragment from the server (goods details, rules, articles) in a WebView, with
 * images scaled down to the screen width.
 */
public class WebForHtmlUtils {

    public static void setHtml(WebView webView, String html) {
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
