// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.common.b.p, the SDK's internal holder of the app context (obfuscated name
// kept: app/display/DpConverter calls p.a().f()). ATSDK.init fills it.
package com.anythink.core.common.b;

import android.content.Context;

public final class p {
    private static final p INSTANCE = new p();
    private Context context;

    public static p a() { return INSTANCE; }

    /** Keeps the application context. */
    public void a(Context c) { context = c == null ? null : c.getApplicationContext(); }

    /** The application context the SDK was initialised with. */
    public Context f() { return context; }
}
