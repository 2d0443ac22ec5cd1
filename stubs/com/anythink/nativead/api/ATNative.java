// Stand-in for TopOn (AnyThink) SDK: com.anythink.nativead.api.ATNative. makeAdRequest() answers loaded with a stand-in NativeAd.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;
import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) localExtra.putAll(extra);
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceStatusListener = l; }

    /**
     * Unlike the SDK, this stub makes no network request and always fills; the local extra is kept
     * but never read.
     */
    public void makeAdRequest() {
        loading = true;
        StandIn.post(() -> {
            loading = false;
            ATAdInfo info = StandIn.adInfoFor(placementId);
            cached = new NativeAd(info);
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceAttempt(info);
                sourceStatusListener.onAdSourceLoadFilled(info);
            }
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    /** Hands out the cached ad once. */
    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, cached != null, cached == null ? null : cached.getAdInfo());
    }
}
