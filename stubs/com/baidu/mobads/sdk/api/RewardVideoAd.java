// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.RewardVideoAd. load() answers loaded; show() reports shown, play
// completion, reward verified, then closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playProgress);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playProgress);
        void onRewardVerify(boolean rewardVerify);
        void onAdLoaded();
    }

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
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
     * Plays nothing, unlike the SDK: reports full progress, a verified reward and closed at once.
     */
    public void show() {
        if (!ready) return;
        ready = false;
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
