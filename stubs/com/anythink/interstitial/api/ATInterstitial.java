// Stand-in for TopOn (AnyThink) SDK: com.anythink.interstitial.api.ATInterstitial. load() answers loaded; show() reports shown, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandIn;

/**
 * Unlike the SDK, which requests an ad over the network and can fail, this stub fetches nothing
 * and always reports a fill.
 */
public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private boolean loading;
    private ATAdInfo loaded;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener l) { listener = l; }

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceStatusListener = l; }

    public void load() {
        loading = true;
        StandIn.post(() -> {
            loading = false;
            loaded = StandIn.adInfoFor(placementId);
            if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFilled(loaded);
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() { return loaded != null; }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(loading, loaded != null, loaded); }

    /**
     * Nothing is displayed by this stub; shown and closed are reported back to back.
     */
    public void show(Activity activity) {
        final ATAdInfo info = loaded;
        if (info == null || activity == null) {
            return;
        }
        loaded = null;
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
