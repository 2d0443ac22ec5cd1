// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.comm.managers.GDTAdSdk (init with the app id).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;
    private static Context context;

    public static void init(Context c, String id) {
        context = c == null ? null : c.getApplicationContext();
        appId = id;
    }

    public static boolean isInitialized() { return appId != null && !appId.isEmpty(); }

    public static String getAppId() { return appId; }

    public static String getVersion() { return "stand-in"; }
}
