// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.BaseKSAd (the common type of KS ads).
package com.kwad.sdk.api;

public interface BaseKSAd {
    int getECPM();
    int getInteractionType();
    boolean isAdEnable();
}
