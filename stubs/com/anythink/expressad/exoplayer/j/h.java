// Stand-in for TopOn (AnyThink) SDK: com.anythink.expressad.exoplayer.j.h, an internal media data source of the bundled player
// (obfuscated name kept: app/text/SourceResolver returns it). Type only.
package com.anythink.expressad.exoplayer.j;

public interface h {
}
