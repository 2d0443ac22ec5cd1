// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.comm.pi.AdData (what an express ad view is bound to).
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
    String getECPMLevel();
    int getECPM();
    String getTitle();
    String getDesc();
}
