// Stand-in for Pangle / CSJ (GroMore) ad SDK: the mediation manager an ad hands out (getMediationManager()): readiness, shown price, destroy.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private boolean ready;
    private boolean destroyed;
    private MediationAdEcpmInfo showEcpm;

    public void setReady(boolean r) { ready = r; }

    public void setShowEcpm(MediationAdEcpmInfo info) { showEcpm = info; }

    public boolean isReady() { return ready && !destroyed; }

    public MediationAdEcpmInfo getShowEcpm() { return showEcpm; }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
