// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which no registry here serves:
// the sign-in request (scope and state, as app/auth/WeChatLogin fills them).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    private SendAuth() {}

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
