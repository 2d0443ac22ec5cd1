// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATBidRequestInfoListener.
package com.anythink.core.api;

public interface ATBidRequestInfoListener {
    void onSuccess(ATBidRequestInfo bidRequestInfo);
    void onFailed(String errorMsg);
}
