// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.LiteAbstractAD (price and bid notices of an ad).
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    protected int ecpm = -1;
    private Map<String, Object> lastNotification;
    private Boolean won;

    public int getECPM() { return ecpm; }

    public String getECPMLevel() { return ecpm < 0 ? "" : String.valueOf(ecpm); }

    public void sendWinNotification(Map<String, Object> params) {
        won = Boolean.TRUE;
        lastNotification = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    public void sendLossNotification(Map<String, Object> params) {
        won = Boolean.FALSE;
        lastNotification = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    /** The last bid notice sent: TRUE won, FALSE lost, null none. */
    public Boolean getBidWon() { return won; }

    public Map<String, Object> getLastNotification() { return lastNotification; }
}
