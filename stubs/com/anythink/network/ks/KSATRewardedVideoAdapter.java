// Stand-in for TopOn (AnyThink) SDK: com.anythink.network.ks.KSATRewardedVideoAdapter (TopOn's own Kuaishou adapter).
package com.anythink.network.ks;

import com.anythink.core.api.StandInNetworkAdapter;

public class KSATRewardedVideoAdapter extends StandInNetworkAdapter {
    @Override public String getNetworkName() { return "Kuaishou"; }
}
