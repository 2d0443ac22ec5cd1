package com.b.w.core.detail;

import java.util.Map;

/** Reads the creative detail of an ad object of a platform SDK into a map. */
public interface IAdsDetailGather<T> {
    Map gather(T ad);
}
