// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.MediationInitCallback.
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();
    void onFail(String errorMsg);
}
