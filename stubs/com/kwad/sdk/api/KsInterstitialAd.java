// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsInterstitialAd.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd extends BaseKSAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
    }
}
