// Stand-in for TopOn (AnyThink) SDK: com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter, the base of custom reward
// adapters the mediation loads by class name (see ATRewardVideoAd).
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {

    private static final ExecutorService NETWORK_REQUEST = Executors.newSingleThreadExecutor();

    /** Tracking info of one ad request; t() is its request id. */
    public static class TrackingInfo {
        private final String requestId = UUID.randomUUID().toString();

        public String t() { return requestId; }
    }

    public CustomRewardedVideoEventListener mImpressionListener;
    private final TrackingInfo trackingInfo = new TrackingInfo();
    private int mixedFormatAdType = -1;

    public abstract void show(Activity activity);

    public TrackingInfo getTrackingInfo() { return trackingInfo; }

    /** 0 when the placement serves the network's own reward format, otherwise the mixed format. */
    public int getMixedFormatAdType() { return mixedFormatAdType; }

    public void setMixedFormatAdType(int type) { mixedFormatAdType = type; }

    public void runOnNetworkRequestThread(Runnable runnable) { NETWORK_REQUEST.execute(runnable); }

    /** Lets the network's own adapter load, reporting through this adapter's listeners. */
    public void thirdPartyLoad(ATBaseAdAdapter adapter, Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        adapter.mLoadListener = mLoadListener;
        adapter.mBiddingListener = mBiddingListener;
        adapter.loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    public boolean thirdPartyStartBiddingRequest(ATBaseAdAdapter adapter, Context context, Map<String, Object> serverExtra,
                                                 Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        adapter.mLoadListener = mLoadListener;
        adapter.mBiddingListener = biddingListener;
        return adapter.startBiddingRequest(context, serverExtra, localExtra, biddingListener);
    }
}
