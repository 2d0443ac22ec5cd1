// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATAdConst (bidding currency).
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY { RMB, RMB_CENT }
}
