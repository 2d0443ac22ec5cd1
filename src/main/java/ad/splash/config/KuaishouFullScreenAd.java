/*
 * Passes the outcome of a TopOn client-side bid to the Kuaishou ad it wraps, with prices in RMB
 * cents. A win sends the cost and second prices to the ad as whole cents. A loss reports a failed
 * exposure with code 2 and the winning price, then drops the ad, so any later notice does nothing.
 */
package ad.splash.config;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.kwad.sdk.api.BaseKSAd;
import java.util.Map;

/** Bid outcome notice of a Kuaishou ad (splash, full-screen video) in a TopOn C2S auction. */
public class KuaishouFullScreenAd implements ATBiddingNotice {
    private BaseKSAd ad;

    public KuaishouFullScreenAd(BaseKSAd ad) {
        this.ad = ad;
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    @Override
    public void notifyBidDisplay(boolean isWinner, double displayPrice) {
    }

    @Override
    public void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> extra) {
        // The casts truncate, so a cost of 123.9 is sent as 123.
        if (ad != null) ad.setBidEcpm((long) costPrice, (long) secondPrice);
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra) {
        if (ad != null) ad.reportAdExposureFailed(2, (int) winPrice);
        ad = null;
    }
}
