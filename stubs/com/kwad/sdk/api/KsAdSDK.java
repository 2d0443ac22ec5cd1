// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsAdSDK (init with an SdkConfig; the load manager).
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;
    private static Context context;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context c, SdkConfig sdkConfig) {
        context = c == null ? null : c.getApplicationContext();
        config = sdkConfig;
    }

    public static boolean isInitialized() { return config != null; }

    public static SdkConfig getConfig() { return config; }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
