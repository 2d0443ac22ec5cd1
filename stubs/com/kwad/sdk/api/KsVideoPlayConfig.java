// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsVideoPlayConfig and its Builder.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public final boolean showLandscape;
    public final boolean skipThirtySecond;
    public final boolean videoSoundEnable;

    private KsVideoPlayConfig(Builder b) {
        showLandscape = b.showLandscape;
        skipThirtySecond = b.skipThirtySecond;
        videoSoundEnable = b.videoSoundEnable;
    }

    public static class Builder {
        private boolean showLandscape;
        private boolean skipThirtySecond;
        private boolean videoSoundEnable = true;

        public Builder showLandscape(boolean v) { showLandscape = v; return this; }
        public Builder skipThirtySecond(boolean v) { skipThirtySecond = v; return this; }
        public Builder videoSoundEnable(boolean v) { videoSoundEnable = v; return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(this); }
    }
}
