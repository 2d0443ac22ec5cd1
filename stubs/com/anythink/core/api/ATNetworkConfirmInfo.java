// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATNetworkConfirmInfo (download-confirm info base).
package com.anythink.core.api;

public abstract class ATNetworkConfirmInfo {
}
