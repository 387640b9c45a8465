// Plain stand-in for the WeBank face-verify SDK (not rebuilt): holds the verify mode the app passes on.
package com.webank.facelight.process;

public class FaceVerifyStatus {

    /** Verify mode; the stand-in checks nothing, so it knows the one mode the app asks for. */
    public enum Mode {
        DESENSE
    }
}
