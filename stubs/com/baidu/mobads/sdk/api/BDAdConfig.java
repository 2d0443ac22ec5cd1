// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.BDAdConfig (SDK init with the app sid).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static String initializedAppsid;
    private final Context context;
    private final String appsid;

    private BDAdConfig(Context context, String appsid) {
        this.context = context;
        this.appsid = appsid;
    }

    /**
     * Only records the sid in this stub; the SDK initialises itself here.
     */
    public void init() { initializedAppsid = appsid; }

    public static String getInitializedAppsid() { return initializedAppsid; }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String sid) { appsid = sid; return this; }

        public BDAdConfig build(Context context) { return new BDAdConfig(context, appsid); }
    }
}
