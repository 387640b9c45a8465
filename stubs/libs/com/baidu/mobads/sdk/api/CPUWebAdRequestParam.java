// Plain stand-in for the Baidu Mobads SDK (not rebuilt): content feed request options; none is used.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {

    public static class Builder {

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
