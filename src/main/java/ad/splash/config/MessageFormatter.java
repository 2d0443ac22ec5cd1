package ad.splash.config;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/** Bid outcome notice of a Kuaishou full-screen video; see {@link KuaishouFullScreenAd}. */
public class MessageFormatter extends KuaishouFullScreenAd {
    public MessageFormatter(KsFullScreenVideoAd ad) {
        super(ad);
    }
}
