// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATBaseAdAdapter (base of network adapters) and its load listener.
package com.anythink.core.api;

import android.content.Context;
import java.util.Map;

/**
 * Base for network adapters: by default no bidding starts (false), bid-request info fails at once,
 * and notifyATLoadFail reaches mLoadListener only when one is set.
 */
public abstract class ATBaseAdAdapter {

    public interface LoadListener {
        void onAdDataLoaded();
        void onAdCacheLoaded();
        void onAdLoadError(String errorCode, String errorMsg);
    }

    public LoadListener mLoadListener;
    public ATBiddingListener mBiddingListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                       ATBiddingListener biddingListener) {
        return false;
    }

    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                  ATBidRequestInfoListener listener) {
        if (listener != null) listener.onFailed("bid request not supported");
    }

    public ATInitMediation getMediationInitManager() { return null; }

    public Map<String, Object> getNetworkInfoMap() { return null; }

    public void notifyATLoadFail(String errorCode, String errorMsg) {
        if (mLoadListener != null) mLoadListener.onAdLoadError(errorCode, errorMsg);
    }
}
