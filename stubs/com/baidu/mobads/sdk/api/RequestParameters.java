// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.RequestParameters and its Builder.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final int downloadAppConfirmPolicy;
    private final int width;
    private final int height;
    private final Map<String, String> extras;

    private RequestParameters(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        width = b.width;
        height = b.height;
        extras = new HashMap<>(b.extras);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Map<String, String> getExtras() { return extras; }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private int width;
        private int height;
        private final Map<String, String> extras = new HashMap<>();

        public Builder downloadAppConfirmPolicy(int p) { downloadAppConfirmPolicy = p; return this; }
        public Builder setWidth(int w) { width = w; return this; }
        public Builder setHeight(int h) { height = h; return this; }
        public Builder addExtra(String k, String v) { extras.put(k, v); return this; }
        public RequestParameters build() { return new RequestParameters(this); }
    }
}
