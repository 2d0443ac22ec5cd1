// Stand-in for TopOn (AnyThink) SDK: com.anythink.network.gdt.GDTATRewardedVideoAdapter (TopOn's own GDT adapter).
package com.anythink.network.gdt;

import com.anythink.core.api.StandInNetworkAdapter;

public class GDTATRewardedVideoAdapter extends StandInNetworkAdapter {
    @Override public String getNetworkName() { return "GDT"; }
}
