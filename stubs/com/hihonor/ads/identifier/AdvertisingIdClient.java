// Stand-in for Honor ads identifier: com.hihonor.ads.identifier.AdvertisingIdClient.
// The stand-in has no Honor identifier service to ask: the advertising id is not available.
package com.hihonor.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static class Info {
        public String id;
        public boolean isLimit;
    }

    public static boolean isAdvertisingIdAvailable(Context context) { return false; }

    /** Null: no identifier service to answer. */
    public static Info getAdvertisingIdInfo(Context context) { return null; }
}
