// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.BaseAd (a network ad handed along with a bid; type only).
package com.anythink.core.api;

public abstract class BaseAd {
}
