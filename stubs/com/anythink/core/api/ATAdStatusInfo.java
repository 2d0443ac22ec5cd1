// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATAdStatusInfo (what checkAdStatus() answers).
package com.anythink.core.api;

/**
 * Fixed snapshot of loading, ready and top ad, set at construction.
 */
public class ATAdStatusInfo {
    private final boolean loading;
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo topAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isLoading() { return loading; }
    public boolean isReady() { return ready; }
    public ATAdInfo getATTopAdInfo() { return topAdInfo; }
}
