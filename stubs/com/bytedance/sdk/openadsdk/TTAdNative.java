// Stand-in for Pangle / CSJ (GroMore) ad SDK: com.bytedance.sdk.openadsdk.TTAdNative. No network: a full-screen load answers loaded, then cached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    /**
     * Loads at once for any non-empty code id, with no network request unlike the SDK.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
                l.onError(40006, "code id is empty");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }
}
