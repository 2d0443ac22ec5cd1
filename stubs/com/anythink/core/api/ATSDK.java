// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATSDK (init, privacy config, custom map, debug flags). No network.
package com.anythink.core.api;

import android.content.Context;
import android.provider.Settings;
import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static boolean networkLogDebug;
    private static boolean initialized;
    private static String appId;
    private static String appKey;
    private static ATPrivacyConfig privacyConfig;
    private static final Map<String, Object> customMap = new HashMap<>();

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    /**
     * This stub only stores the flag, whereas the TopOn SDK also turns its logcat output on or off
     * by it.
     */
    public static void setNetworkLogDebug(boolean debug) { networkLogDebug = debug; }

    public static boolean isNetworkLogDebug() { return networkLogDebug; }

    /** Checks the integration; the stand-in has nothing to check. */
    public static void integrationChecking(Context context) {}

    /** Answers the test-mode device info: the device's Android id. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (callback != null) callback.deviceInfo(id == null ? "" : id);
    }

    public static void setATPrivacyConfig(ATPrivacyConfig config) { privacyConfig = config; }

    public static ATPrivacyConfig getATPrivacyConfig() { return privacyConfig; }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
        com.anythink.core.common.b.p.a().a(context);
        initialized = true;
    }

    public static boolean isInited() { return initialized; }

    public static String getAppId() { return appId; }

    public static void initCustomMap(Map<String, ?> map) {
        customMap.clear();
        if (map != null) customMap.putAll(map);
    }

    public static Map<String, Object> getCustomMap() { return new HashMap<>(customMap); }
}
