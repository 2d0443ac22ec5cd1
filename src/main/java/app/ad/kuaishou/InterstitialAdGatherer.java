/*
 * Builds a detail map for an interstitial ad. It follows two reflected fields to a list, treats
 * the list's first element as the AdInfo, and fills an AdInfoExtended with it and the ad's
 * interaction type. A missing or empty list, or any exception such as a failed cast, gives null.
 */
package app.ad.kuaishou;

import ad.info.AdInfoExtended;

import ads.reflect.FieldReflector;

import app.util3.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;

public class InterstitialAdGatherer implements IAdsDetailGather<KsInterstitialAd> {
    @Override
    public Map gather(KsInterstitialAd obj) {
        try {
            FieldReflector reflector = FieldReflector.wrap(obj);
            reflector = reflector.resolveField(StringDecoder.decode("", ""));
            reflector = reflector.resolveField(StringDecoder.decode("", ""));

            Object data = reflector.castTo(ArrayList.class);
            if (data != null && ((ArrayList) data).size() > 0) {
                // Only the first entry is read; if it is not an AdInfo, the cast below throws
                // ClassCastException, which the catch turns into null.
                Object info = ((ArrayList) data).get(0);
                AdInfoExtended detail = new AdInfoExtended();
                detail.errorCode = obj.getInteractionType();
                detail.fillFromAdInfo((AdInfo) info);
                return detail.toMap();
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
