// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.ExpressInterstitialAd. load() answers loaded and cached; show()
// reports exposed, then closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener l) { listener = l; }

    /**
     * Loads succeed for any non-empty id with no network request, unlike the SDK.
     */
    public void load() {
        StandIn.post(() -> {
            if (listener == null) return;
            if (StandIn.badId(adPlaceId)) {
                listener.onNoAd(-1, "ad place id is empty");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() { return ready; }

    /** Price level of the ad: the stand-in serves at level 0. */
    public String getECPMLevel() { return "0"; }

    /**
     * Displays nothing here; closes right after exposure, unlike the SDK.
     */
    public void show(Activity activity) {
        if (!ready) {
            if (listener != null) listener.onADExposureFailed();
            return;
        }
        ready = false;
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onADExposed();
            listener.onAdClose();
        });
    }
}
