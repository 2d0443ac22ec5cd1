// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.BaseKSAd (the common type of KS ads).
package com.kwad.sdk.api;

public interface BaseKSAd {
    int getECPM();
    int getInteractionType();
    boolean isAdEnable();

    /** Tells the ad it won a bid at ecpm (second price secondEcpm), in cents. */
    void setBidEcpm(long ecpm, long secondEcpm);

    /** Tells the ad it was not shown (type: why), with the winning price. */
    void reportAdExposureFailed(int type, int winEcpm);
}
