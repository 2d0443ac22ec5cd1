// Stand-in for Pangle / CSJ (GroMore) ad SDK: com.bytedance.sdk.openadsdk.TTAdSdk (the ad manager).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() { return MANAGER; }
}
