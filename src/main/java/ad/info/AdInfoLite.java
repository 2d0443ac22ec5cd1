package ad.info;

import ads.reflect.AdDetail;
import com.kwad.sdk.core.response.model.AdInfo;

/** Creative detail of a Kuaishou ad, read from its AdInfo. */
public class AdInfoLite extends AdDetail {

    public void fillFromAdInfo(AdInfo info) {
        if (info == null) return;
        extraInfo = info.trace;
    }
}
