/*
 * Builds a lighter AdInfoLite map for a splash ad from the first element of a list reached through
 * two reflected fields. The ad's interaction type is stored as errorCode. Any exception gives
 * null.
 */
package app.ad.kuaishou;

import ad.info.AdInfoLite;

import ads.reflect.FieldReflector;

import app.util3.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.Map;

public class SplashAdGatherer implements IAdsDetailGather<KsSplashScreenAd> {

    @Override
    public Map gather(KsSplashScreenAd obj) {
        try {
            FieldReflector reflector = FieldReflector.wrap(obj);
            reflector = reflector.resolveField(StringDecoder.decode("", ""));
            reflector = reflector.resolveField(StringDecoder.decode("", ""));

            ArrayList data = (ArrayList) reflector.castTo(ArrayList.class);
            if (data != null) {
                // No size check comes first, so an empty list makes get(0) throw
                // IndexOutOfBoundsException, which the catch turns into null; a null first entry
                // also gives null.
                AdInfo info = (AdInfo) data.get(0);
                if (info != null) {
                    AdInfoLite detail = new AdInfoLite();
                    detail.errorCode = obj.getInteractionType();
                    detail.fillFromAdInfo(info);
                    return detail.toMap();
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
