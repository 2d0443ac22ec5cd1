// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.nativ.NativeUnifiedADData (self-rendered native ad data).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    int getAdPatternType();
    String getECPMLevel();
    int getPictureWidth();
    int getPictureHeight();
}
