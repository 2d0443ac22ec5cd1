// Stand-in for TopOn (AnyThink) SDK: com.anythink.expressad.foundation.h.w, an internal screen-unit helper (obfuscated name kept:
// app/display/DpConverter calls w.b(context, dp)).
package com.anythink.expressad.foundation.h;

import android.content.Context;
import android.content.res.Resources;

public final class w {
    /** dp to px with the context's display density (the system's when no context). */
    public static int b(Context context, float dp) {
        float density = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
