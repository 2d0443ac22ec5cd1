// Stand-in for TopOn (AnyThink) SDK: com.anythink.network.gdt.GDTATSplashEyeAd (class literal only).
package com.anythink.network.gdt;

public class GDTATSplashEyeAd {
}
