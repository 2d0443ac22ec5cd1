// Stand-in for the TopOn GroMore adapter (com.alex): com.alex.AlexGromoreUtil (price of the best cached ad).
package com.alex;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class AlexGromoreUtil {
    public static double getBestPriceInCacheNew(TTFullScreenVideoAd ad) {
        if (ad == null) return 0.0;
        MediationAdEcpmInfo info = ad.getMediationManager().getShowEcpm();
        if (info == null || info.getEcpm() == null) return 0.0;
        try {
            return Double.parseDouble(info.getEcpm());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
