// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.banner2.UnifiedBannerADListener.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);
    void onADReceive();
    void onADExposure();
    void onADClosed();
    void onADClicked();
}
