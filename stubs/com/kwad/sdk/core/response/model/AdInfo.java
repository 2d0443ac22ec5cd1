// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.core.response.model.AdInfo (creative info; trace is the request trace id).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public String trace;
}
