// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.FullScreenVideoAd. load() answers loaded; show() reports shown,
// play completion, then closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd {

    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playProgress);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playProgress);
        void onAdLoaded();
    }

    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private boolean ready;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /**
     * Succeeds for any non-empty id with no download, unlike the SDK.
     */
    public void load() {
        StandIn.post(() -> {
            if (listener == null) return;
            if (StandIn.badId(adPlaceId)) {
                listener.onAdFailed("ad place id is empty");
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() { return ready; }

    /** Price level of the ad: the stand-in serves at level 0. */
    public String getECPMLevel() { return "0"; }

    /**
     * Plays nothing, unlike the SDK: reports full progress 1 and closed at once.
     */
    public void show() {
        if (!ready) return;
        ready = false;
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
