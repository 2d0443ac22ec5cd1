// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATAdSourceStatusListener.
package com.anythink.core.api;

/**
 * Callbacks reporting each ad source's load and bidding outcome.
 */
public interface ATAdSourceStatusListener {
    void onAdSourceAttempt(ATAdInfo adInfo);
    void onAdSourceBiddingAttempt(ATAdInfo adInfo);
    void onAdSourceBiddingFilled(ATAdInfo adInfo);
    void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError);
    void onAdSourceLoadFilled(ATAdInfo adInfo);
    void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError);
}
