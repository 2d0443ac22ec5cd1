// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATBiddingListener.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);
}
