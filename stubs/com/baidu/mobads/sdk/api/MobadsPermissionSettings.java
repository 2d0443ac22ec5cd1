// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.MobadsPermissionSettings (what the SDK may read).
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static boolean readDeviceId, appList, location, storage;

    /**
     * Stored only; the SDK consults these before collecting data.
     */
    public static void setPermissionReadDeviceID(boolean b) { readDeviceId = b; }
    public static void setPermissionAppList(boolean b) { appList = b; }
    public static void setPermissionLocation(boolean b) { location = b; }
    public static void setPermissionStorage(boolean b) { storage = b; }

    public static boolean isReadDeviceIdAllowed() { return readDeviceId; }
}
