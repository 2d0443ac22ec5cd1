// Stand-in for TopOn (AnyThink) SDK: com.anythink.network.gdt.GDTATInitManager (TopOn's GDT init manager; name and version).
package com.anythink.network.gdt;

import com.qq.e.comm.managers.GDTAdSdk;

public class GDTATInitManager {
    private static final GDTATInitManager INSTANCE = new GDTATInitManager();

    public static GDTATInitManager getInstance() { return INSTANCE; }

    public String getNetworkName() { return "Tencent"; }

    public String getNetworkVersion() { return GDTAdSdk.getVersion(); }
}
