// Stand-in for TopOn (AnyThink) SDK: com.anythink.banner.api.ATBannerView. loadAd() answers loaded; being attached to a window
// reports shown.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loading;
    private ATAdInfo loaded;
    private boolean shown;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setBannerAdListener(ATBannerListener l) { listener = l; }

    /**
     * This stub fetches nothing and never auto-refreshes. After a posted step, it fills the banner
     * with an empty View and reports it loaded, unlike the TopOn SDK, which requests an ad from
     * its networks.
     */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            if (listener != null) listener.onBannerFailed(new AdError("3001", "placement id is empty", "", ""));
            return;
        }
        loading = true;
        StandIn.post(() -> {
            loading = false;
            if (destroyed) return;
            loaded = StandIn.adInfoFor(placementId);
            removeAllViews();
            addView(new View(getContext()));
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow() && !shown && listener != null) {
                shown = true;
                listener.onBannerShow(loaded);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, loaded != null, loaded);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded != null && !shown && listener != null) {
            shown = true;
            listener.onBannerShow(loaded);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = null;
        listener = null;
        removeAllViews();
    }
}
