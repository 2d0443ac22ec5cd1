// Stand-in for Huawei HMS ads identifier: com.huawei.hms.ads.identifier.AdvertisingIdClient.
// The stand-in has no HMS core to ask: the advertising id is not available.
package com.huawei.hms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() { return id; }
        public boolean isLimitAdTrackingEnabled() { return limitAdTrackingEnabled; }
    }

    public static boolean isAdvertisingIdAvailable(Context context) { return false; }

    /** Null: no identifier service to answer. */
    public static Info getAdvertisingIdInfo(Context context) { return null; }
}
