// Plain stand-in for WeBank's wehttp2 (not rebuilt): the log levels the app names.
package com.webank.mbank.wehttp2;

public class WeLog {

    public enum Level {
        BODY
    }
}
