// Stand-in for TopOn (AnyThink) SDK: com.anythink.network.ks.KSATAdapter (TopOn's own Kuaishou adapter).
package com.anythink.network.ks;

import com.anythink.core.api.StandInNetworkAdapter;

public class KSATAdapter extends StandInNetworkAdapter {
    @Override public String getNetworkName() { return "Kuaishou"; }
}
