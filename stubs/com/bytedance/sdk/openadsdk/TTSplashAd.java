// Stand-in for Pangle / CSJ (GroMore) ad SDK: com.bytedance.sdk.openadsdk.TTSplashAd (class literal only).
package com.bytedance.sdk.openadsdk;

public class TTSplashAd {
}
