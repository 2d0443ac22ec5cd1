/*
 * Builds a detail map for a full-screen video ad. It reads an AdInfo from one reflected field,
 * then copies that AdInfo and the ad's interaction type into an AdInfoExtended and returns the
 * map. A missing AdInfo, or any exception, gives null.
 */
package app.ad.kuaishou;

import ad.info.AdInfoExtended;

import ads.reflect.FieldReflector;

import app.util3.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Map;

public class FullScreenAdGatherer implements IAdsDetailGather<KsFullScreenVideoAd> {
    @Override
    public Map gather(KsFullScreenVideoAd obj) {
        try {
            FieldReflector reflector = FieldReflector.wrap(obj);
            reflector = reflector.resolveField(StringDecoder.decode("", ""));
            Object info = reflector.castTo(AdInfo.class);
            if (info != null) {
                AdInfoExtended detail = new AdInfoExtended();
                // The interaction type, not an error, is what goes into errorCode here.
                detail.errorCode = obj.getInteractionType();
                detail.fillFromAdInfo((AdInfo) info);
                return detail.toMap();
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
