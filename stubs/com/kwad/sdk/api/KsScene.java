// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsScene (what a load asks for) and its Builder.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.NativeAdExtraData;
import java.util.HashMap;
import java.util.Map;

public class KsScene {
    private final long posId;
    private final int adNum;
    private final int screenOrientation;
    private final Map<String, String> rewardCallbackExtraData;
    private final int width;
    private final int height;
    private final NativeAdExtraData nativeAdExtraData;
    private final String bidResponseV2;

    private KsScene(Builder b) {
        posId = b.posId;
        adNum = b.adNum;
        screenOrientation = b.screenOrientation;
        rewardCallbackExtraData = b.rewardCallbackExtraData;
        width = b.width;
        height = b.height;
        nativeAdExtraData = b.nativeAdExtraData;
        bidResponseV2 = b.bidResponseV2;
    }

    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }
    public int getScreenOrientation() { return screenOrientation; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getBidResponseV2() { return bidResponseV2; }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int screenOrientation;
        private Map<String, String> rewardCallbackExtraData = new HashMap<>();
        private int width;
        private int height;
        private NativeAdExtraData nativeAdExtraData;
        private String bidResponseV2;

        public Builder(long posId) { this.posId = posId; }

        public Builder adNum(int n) { adNum = n; return this; }
        public Builder screenOrientation(int o) { screenOrientation = o; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { rewardCallbackExtraData = data; return this; }
        public Builder width(int w) { width = w; return this; }
        public Builder height(int h) { height = h; return this; }
        public Builder setNativeAdExtraData(NativeAdExtraData d) { nativeAdExtraData = d; return this; }
        public Builder setBidResponseV2(String r) { bidResponseV2 = r; return this; }
        public KsScene build() { return new KsScene(this); }
    }
}
