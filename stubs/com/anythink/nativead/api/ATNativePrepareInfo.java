// Stand-in for TopOn (AnyThink) SDK: com.anythink.nativead.api.ATNativePrepareInfo (type only; callers pass null).
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
