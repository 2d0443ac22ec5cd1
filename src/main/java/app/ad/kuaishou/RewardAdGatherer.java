/*
 * Builds a detail map for a reward video ad. It reads an AdInfo from one reflected field and fills
 * an AdInfoExtended with it and the ad's interaction type, stored as errorCode. A missing AdInfo,
 * or any exception, gives null.
 */
package app.ad.kuaishou;

import ad.info.AdInfoExtended;

import ads.reflect.FieldReflector;

import app.util3.StringDecoder;

import com.b.w.core.detail.IAdsDetailGather;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.Map;

public class RewardAdGatherer implements IAdsDetailGather<KsRewardVideoAd> {
    @Override
    public Map gather(KsRewardVideoAd obj) {
        try {
            FieldReflector reflector = FieldReflector.wrap(obj);
            reflector = reflector.resolveField(StringDecoder.decode("", ""));
            // castTo returning null is the one path to a null result that does not go through the
            // catch.
            Object info = reflector.castTo(AdInfo.class);
            if (info != null) {
                AdInfoExtended ext = new AdInfoExtended();
                ext.errorCode = obj.getInteractionType();
                ext.fillFromAdInfo((AdInfo) info);
                return ext.toMap();
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
