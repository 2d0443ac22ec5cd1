// Stand-in for TopOn (AnyThink) SDK: com.anythink.interstitial.api.ATInterstitialListener.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError adError);
    void onInterstitialAdShow(ATAdInfo adInfo);
    void onInterstitialAdClicked(ATAdInfo adInfo);
    void onInterstitialAdClose(ATAdInfo adInfo);
}
