// Stand-in for TopOn (AnyThink) SDK: com.anythink.expressad.exoplayer.j.s with its factory s.b (obfuscated names kept:
// app/text/SourceResolver calls s.b.b() to create a data source h).
package com.anythink.expressad.exoplayer.j;

public final class s {
    public interface b {
        h b();
    }
}
