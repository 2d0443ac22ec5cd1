// Stand-in for Pangle / CSJ (GroMore) ad SDK: com.bytedance.sdk.openadsdk.AdSlot and its Builder.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private final String codeId;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;
    private final MediationAdSlot mediationAdSlot;
    private final String userID;
    private final String userData;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        imgAcceptedWidth = b.width;
        imgAcceptedHeight = b.height;
        mediationAdSlot = b.mediationAdSlot;
        userID = b.userID;
        userData = b.userData;
    }

    public String getCodeId() { return codeId; }
    public String getUserID() { return userID; }

    public static class Builder {
        private String codeId;
        private int width;
        private int height;
        private MediationAdSlot mediationAdSlot;
        private String userID;
        private String userData;

        public Builder setCodeId(String id) { codeId = id; return this; }
        public Builder setImageAcceptedSize(int w, int h) { width = w; height = h; return this; }
        public Builder setMediationAdSlot(MediationAdSlot s) { mediationAdSlot = s; return this; }
        public Builder setUserID(String id) { userID = id; return this; }
        public Builder setUserData(String data) { userData = data; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
