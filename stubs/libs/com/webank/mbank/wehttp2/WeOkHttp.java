// Plain stand-in for WeBank's wehttp2 (not rebuilt): the app only configures it and sends no
// request through it, so the configuration is accepted and not used.
package com.webank.mbank.wehttp2;

public class WeOkHttp {

    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public static class Config {

        public Config timeout(int connectSeconds, int readSeconds, int writeSeconds) {
            return this;
        }

        public void log(WeLog.Level level) {
        }
    }
}
