// Stand-in for TopOn (AnyThink) SDK: com.anythink.nativead.api.NativeAd. Rendering puts a stand-in view in the ATNativeAdView;
// prepare() reports the impression.
package com.anythink.nativead.api;

import android.view.View;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;
    private boolean impressed;

    public NativeAd(ATAdInfo adInfo) { this.adInfo = adInfo; }

    public ATAdInfo getAdInfo() { return adInfo; }

    public void setNativeEventListener(ATNativeEventListener l) { eventListener = l; }

    public void setDislikeCallbackListener(ATNativeDislikeListener l) { dislikeListener = l; }

    /**
     * This stub draws no ad content, only the given self-render view or an empty View.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (view == null || destroyed) return;
        view.removeAllViews();
        view.addView(selfRenderView != null ? selfRenderView : new View(view.getContext()));
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (view == null || destroyed || impressed) return;
        impressed = true;
        StandIn.post(() -> {
            if (!destroyed && eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }

    /** The user closes the ad with its close button. */
    public void close(ATNativeAdView view) {
        if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
