// Stand-in for Pangle / CSJ (GroMore) ad SDK: com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot and its Builder.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private final boolean muted;

    private MediationAdSlot(boolean muted) { this.muted = muted; }

    public boolean isMuted() { return muted; }

    public static class Builder {
        private boolean muted;

        public Builder setMuted(boolean m) { muted = m; return this; }
        public MediationAdSlot build() { return new MediationAdSlot(muted); }
    }
}
