/*
 * Returns the h produced by calling b() on the given s.b; a null argument throws
 * NullPointerException.
 */
package app.text;

import com.anythink.expressad.exoplayer.j.h;
import com.anythink.expressad.exoplayer.j.s;

public final class SourceResolver {

    public static h resolveSource(s.b sourceInfo) {
        return sourceInfo.b();
    }
}
