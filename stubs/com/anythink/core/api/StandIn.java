// Stand-in for TopOn (AnyThink) SDK: shared plumbing of the stand-in (main-thread delivery, stand-in ad info). Not an SDK class callers use.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private StandIn() {}

    private static Handler main;

    /** Runs r on the main thread after the current work, like an SDK callback. */
    public static void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    /** The stand-in network firm that serves every placement: the app's own, no network. */
    public static ATAdInfo adInfoFor(String placementId) {
        return new ATAdInfo(0, placementId, 0.0, null);
    }
}
