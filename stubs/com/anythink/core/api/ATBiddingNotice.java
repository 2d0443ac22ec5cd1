// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATBiddingNotice (bid outcome sent back to a network).
package com.anythink.core.api;

import java.util.Map;

public interface ATBiddingNotice {
    ATAdConst.CURRENCY getNoticePriceCurrency();
    void notifyBidDisplay(boolean isWinner, double displayPrice);
    void notifyBidWin(double costPrice, double secondPrice, Map<String, Object> extra);
    void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extra);
}
