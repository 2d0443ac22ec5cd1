// Stand-in for TopOn (AnyThink) SDK: shared body of the stand-in network adapters (GDT/KS/Baidu). Not an SDK class callers use.
// A load reports data loaded, then cached; nothing is fetched.
package com.anythink.core.api;

import android.content.Context;
import java.util.Map;

public abstract class StandInNetworkAdapter extends ATBaseAdAdapter {
    private boolean ready;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        StandIn.post(() -> {
            ready = true;
            if (mLoadListener != null) {
                mLoadListener.onAdDataLoaded();
                mLoadListener.onAdCacheLoaded();
            }
        });
    }

    @Override public boolean isAdReady() { return ready; }
    @Override public void destory() { ready = false; }
    @Override public String getNetworkPlacementId() { return ""; }
    @Override public String getNetworkSDKVersion() { return "stand-in"; }
}
