// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.SdkConfig and its Builder.
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId;
    public final boolean debug;

    private SdkConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
    }

    public static class Builder {
        private String appId;
        private boolean debug;

        public Builder appId(String id) { appId = id; return this; }
        public Builder debug(boolean d) { debug = d; return this; }
        public SdkConfig build() { return new SdkConfig(this); }
    }
}
