// Plain stand-in for the Kuaishou ad SDK (not rebuilt): the play options of an ad video; none are used.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public static class Builder {

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
