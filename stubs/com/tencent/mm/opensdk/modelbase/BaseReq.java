// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which no registry here serves:
// the base of a request sent to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
