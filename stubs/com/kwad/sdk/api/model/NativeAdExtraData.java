// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.model.NativeAdExtraData.
package com.kwad.sdk.api.model;

public class NativeAdExtraData {
    private boolean enableShake;

    public void setEnableShake(boolean enable) { enableShake = enable; }

    public boolean isEnableShake() { return enableShake; }
}
