// Stand-in for TopOn (AnyThink) SDK: com.anythink.network.baidu.BaiduATRewardedVideoAdapter (TopOn's own Baidu adapter).
package com.anythink.network.baidu;

import com.anythink.core.api.StandInNetworkAdapter;

public class BaiduATRewardedVideoAdapter extends StandInNetworkAdapter {
    @Override public String getNetworkName() { return "Baidu"; }
}
