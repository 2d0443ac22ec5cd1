// Stand-in for Pangle / CSJ (GroMore) ad SDK: com.bytedance.sdk.openadsdk.TTFullScreenVideoAd. A show reports shown, video complete, then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private final AdSlot slot;
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private FullScreenVideoAdInteractionListener listener;

    public TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
        mediationManager.setReady(true);
    }

    public MediationBaseManager getMediationManager() { return mediationManager; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    /**
     * Plays nothing, unlike the SDK: records a fixed price of 0 and reports shown, complete and
     * closed at once.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (!mediationManager.isReady() || activity == null) return;
        mediationManager.setReady(false);
        mediationManager.setShowEcpm(new MediationAdEcpmInfo("pangle", slot == null ? "" : slot.getCodeId(), "0", "", 0));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
