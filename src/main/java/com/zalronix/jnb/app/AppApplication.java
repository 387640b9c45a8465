/*
 * Runs once per process start: it stores the instance for getInstance, installs the Android log
 * adapter, builds OkGo's HTTP client and registers ActivityTracker. The token header is read only
 * here in onCreate, so it carries whatever token was saved before the process started. getToken
 * and getUid read the saved preferences again on each call.
 */
package com.zalronix.jnb.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.SharePreUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets up OkGo (with the saved token as common header) and tracks every activity in AppManager.
 * When the JVM system property jnb.backend.url is set (e.g. http://127.0.0.1:8080), every request
 * goes to that base instead, keeping its path and query; without it the URLs stay as written.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for code run during the rest of onCreate.
        instance = this;
        // Clearing first leaves exactly one Android adapter, even if adapters were added earlier.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        initOkGo();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    private void initOkGo() {
        // All three timeouts are 15 seconds, so a request stalled at connect, read or write fails
        // after that long.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        // HttpUrl.parse returns null for text that is not an http or https URL, and then no
        // interceptor is installed.
        final HttpUrl base = HttpUrl.parse(System.getProperty("jnb.backend.url", ""));
        if (base != null) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                // Only the base's scheme, host and port are copied, so a path given in the base is
                // ignored and each request's own path is kept under the new host.
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        // init(this) runs first, and then the client and the common header are set on the same
        // OkGo singleton.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
        String token = getToken();
        // With no saved token, no header is added and requests go out without one.
        if (!TextUtils.isEmpty(token)) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", token);
            OkGo.getInstance().addCommonHeaders(headers);
        }
    }

    /**
     * 登录后保存的 token，"" when signed out.
     */
    public String getToken() {
        return SharePreUtil.getStringData(this, "token", "");
    }

    /**
     * 登录用户的 id，"" when signed out.
     */
    public String getUid() {
        return SharePreUtil.getStringData(this, "user_id", "");
    }

    /**
     * Keeps AppManager's stack equal to the live activities.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Paired with removeActivity below. The other callbacks are left empty because only
            // creation and destruction change the stack.
            AppManager.getAppManager().addActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
