// Stand-in for TopOn (AnyThink) SDK: com.anythink.splashad.api.ATSplashAd. A load answers loaded; a show places a stand-in view in
// the container and reports shown, then dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;
import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final ATSplashAdListener listener;
    private final int fetchAdTimeout;
    private ATAdSourceStatusListener sourceStatusListener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private ATAdInfo loaded;

    /**
     * This stub ignores fetchAdTimeout and defaultAdSourceConfig, so onAdLoadTimeout never fires,
     * unlike the SDK.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceStatusListener = l; }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) localExtra.putAll(extra);
    }

    public void loadAd() {
        loading = true;
        StandIn.post(() -> {
            loading = false;
            loaded = StandIn.adInfoFor(placementId);
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceAttempt(loaded);
                sourceStatusListener.onAdSourceLoadFilled(loaded);
            }
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, loaded != null, loaded);
    }

    /**
     * The SDK keeps the splash on screen until it ends or is skipped; this stub adds a blank view
     * and removes it on the next main-thread turn.
     */
    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = loaded;
        if (info == null) return;
        loaded = null;
        final View adView = new View(activity);
        if (container != null) container.addView(adView);
        StandIn.post(() -> {
            if (listener != null) listener.onAdShow(info);
            if (container != null) container.removeView(adView);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
        });
    }
}
