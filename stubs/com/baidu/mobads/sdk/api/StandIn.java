// Stand-in for Baidu Mobads SDK: shared plumbing of the stand-in (main-thread delivery). Not an SDK class callers use.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class StandIn {
    private StandIn() {}

    private static Handler main;

    static void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    static boolean badId(String id) { return id == null || id.isEmpty(); }
}
