// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATAdInfo (which network served an ad, at what price).
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds which network and placement served an ad and its price; a null extra map becomes an empty
 * one.
 */
public class ATAdInfo {
    private final int networkFirmId;
    private final String networkPlacementId;
    private final double ecpm;
    private final Map<String, Object> extInfoMap;

    public ATAdInfo(int networkFirmId, String networkPlacementId, double ecpm, Map<String, Object> extInfoMap) {
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
        this.extInfoMap = extInfoMap == null ? new HashMap<>() : extInfoMap;
    }

    public int getNetworkFirmId() { return networkFirmId; }
    public String getNetworkPlacementId() { return networkPlacementId; }
    public double getEcpm() { return ecpm; }
    public Map<String, Object> getExtInfoMap() { return extInfoMap; }

    @Override
    public String toString() {
        return "ATAdInfo{firm=" + networkFirmId + ", placement=" + networkPlacementId + ", ecpm=" + ecpm + "}";
    }
}
