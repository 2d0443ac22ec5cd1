// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.SplashAd. load() answers loaded; show(container) puts a stand-in view
// in the container and reports presented, then dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private boolean ready;
    private boolean destroyed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    /**
     * Any non-empty id loads with no network request, unlike the SDK.
     */
    public void load() {
        StandIn.post(() -> {
            if (listener == null || destroyed) return;
            if (StandIn.badId(adPlaceId)) {
                listener.onAdFailed("ad place id is empty");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /** Price level of the ad: the stand-in serves at level 0. */
    public String getECPMLevel() { return "0"; }

    /**
     * Blank view here, unlike the SDK's ad; removed and dismissed in one main-thread task.
     */
    public void show(ViewGroup container) {
        if (!ready || destroyed || container == null) return;
        ready = false;
        final View view = new View(container.getContext());
        container.addView(view);
        StandIn.post(() -> {
            if (listener == null || destroyed) return;
            listener.onAdPresent();
            container.removeView(view);
            listener.onAdDismissed();
        });
    }

    public void destroy() { destroyed = true; }
}
