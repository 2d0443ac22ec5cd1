/*
 * Forwards the argument together with p.a().f() to w.b and returns its int result unchanged.
 */
package app.display;

import com.anythink.core.common.b.p;
import com.anythink.expressad.foundation.h.w;

public final class DpConverter {

    public static int dpToPx(float density) {
        return w.b(p.a().f(), density);
    }
}
