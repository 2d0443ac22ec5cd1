/*
 * Reads the trace string from a Kuaishou ad's AdInfo by reflection. It first follows one field
 * from the ad. If that gives nothing, it follows two fields to a list and uses the list's first
 * element. Any exception along the way ends in a null return.
 */
package app.ad.kuaishou;

import ads.reflect.FieldReflector;
import ads.reflect.Gatherer;

import app.util3.StringDecoder;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;

public class AdTraceGatherer implements Gatherer<BaseKSAd> {

    @Override
    public String gather(BaseKSAd ad) {
        try {
            FieldReflector reflector = FieldReflector.wrap(ad);
            // resolveField may give null or a reflector whose target is null, and both cases send
            // control to the list fallback.
            reflector = reflector.resolveField(StringDecoder.decode("", ""));
            if (reflector == null || reflector.target == null) {
                // fall back to the first entry of the nested list
                FieldReflector listReflector = FieldReflector.wrap(ad);
                listReflector = listReflector.resolveField(StringDecoder.decode("", ""));
                listReflector = listReflector.resolveField(StringDecoder.decode("", ""));
                Object data = listReflector.castTo(ArrayList.class);
                if (data != null && ((ArrayList) data).size() > 0) {
                    // Only the first list entry is used; a missing or empty list leaves reflector
                    // as the direct lookup left it.
                    reflector = FieldReflector.wrap(((ArrayList) data).get(0));
                }
            }

            if (reflector != null) {
                AdInfo info = (AdInfo) reflector.castTo(AdInfo.class);
                // If the cast gives null, reading trace throws, and the catch turns that into a
                // null return.
                return info.trace;
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
