// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATBidRequestInfo.
package com.anythink.core.api;

import org.json.JSONObject;

public abstract class ATBidRequestInfo {
    public abstract JSONObject toRequestJSONObject();
}
