// Stand-in for Tencent GDT (YLH) ad SDK: shared plumbing of the stand-in (main-thread delivery). Not an SDK class callers use.
package com.qq.e.comm;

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
}
