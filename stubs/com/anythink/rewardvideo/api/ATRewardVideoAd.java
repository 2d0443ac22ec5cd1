// Stand-in for TopOn (AnyThink) SDK: com.anythink.rewardvideo.api.ATRewardVideoAd. load() answers loaded; show() reports play
// start, play end, reward, then closed. Adapter-class hook: the real mediation learns from its server
// which custom adapter class serves a placement; here setCustomAdapterClass(...) says so, and the ad
// is then loaded and shown through a new instance of that class (a CustomRewardVideoAdapter).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandIn;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAd {

    private static final Map<String, String> ADAPTER_CLASSES = new HashMap<>();
    private static final Map<String, Map<String, Object>> SERVER_EXTRAS = new HashMap<>();

    /** Names the custom adapter class (and its server extra) that serves a placement. */
    public static void setCustomAdapterClass(String placementId, String adapterClassName, Map<String, Object> serverExtra) {
        ADAPTER_CLASSES.put(placementId, adapterClassName);
        SERVER_EXTRAS.put(placementId, serverExtra == null ? new HashMap<>() : new HashMap<>(serverExtra));
    }

    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private ATAdInfo loaded;
    private CustomRewardVideoAdapter adapter;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener l) { listener = l; }

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceStatusListener = l; }

    /**
     * The stored local extra reaches only a custom adapter's load in this stub; the plain path
     * never reads it.
     */
    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) localExtra.putAll(extra);
    }

    public void load() {
        loading = true;
        String adapterClass = ADAPTER_CLASSES.get(placementId);
        if (adapterClass != null) {
            loadThroughAdapter(adapterClass);
            return;
        }
        StandIn.post(() -> onFilled(StandIn.adInfoFor(placementId)));
    }

    private void onFilled(ATAdInfo info) {
        loading = false;
        loaded = info;
        if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFilled(info);
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    private void onFailed(String code, String msg) {
        loading = false;
        AdError error = new AdError(code, msg, code, msg);
        if (listener != null) listener.onRewardedVideoAdFailed(error);
    }

    private void loadThroughAdapter(String className) {
        final CustomRewardVideoAdapter a;
        try {
            a = (CustomRewardVideoAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            onFailed("2001", "adapter " + className + ": " + e);
            return;
        }
        adapter = a;
        final ATAdInfo info = StandIn.adInfoFor(placementId);
        a.mLoadListener = new ATBaseAdAdapter.LoadListener() {
            @Override public void onAdDataLoaded() {}
            @Override public void onAdCacheLoaded() { StandIn.post(() -> onFilled(info)); }
            @Override public void onAdLoadError(String code, String msg) { StandIn.post(() -> onFailed(code, msg)); }
        };
        a.mImpressionListener = new CustomRewardedVideoEventListener() {
            @Override public void onRewardedVideoAdPlayStart() { if (listener != null) listener.onRewardedVideoAdPlayStart(info); }
            @Override public void onRewardedVideoAdPlayEnd() { if (listener != null) listener.onRewardedVideoAdPlayEnd(info); }
            @Override public void onRewardedVideoAdPlayFailed(String code, String msg) {
                if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError(code, msg, code, msg), info);
            }
            @Override public void onRewardedVideoAdClosed() { if (listener != null) listener.onRewardedVideoAdClosed(info); }
            @Override public void onRewardedVideoAdPlayClicked() { if (listener != null) listener.onRewardedVideoAdPlayClicked(info); }
            @Override public void onReward() { if (listener != null) listener.onReward(info); }
            @Override public void onDownloadConfirm(Activity activity, ATNetworkConfirmInfo confirmInfo) {}
        };
        a.setMixedFormatAdType(1);
        a.loadCustomNetworkAd(context, SERVER_EXTRAS.get(placementId), new HashMap<>(localExtra));
    }

    public boolean isAdReady() {
        return loaded != null && (adapter == null || adapter.isAdReady());
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(loading, isAdReady(), loaded); }

    /**
     * The SDK plays a video and reports these events as it plays; this stub plays nothing and
     * reports play start, play end, reward and close back to back.
     */
    public void show(Activity activity) {
        final ATAdInfo info = loaded;
        if (info == null || activity == null) return;
        loaded = null;
        if (adapter != null) {
            adapter.show(activity);
            return;
        }
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
