/*
 * Gets ad details from a Baidu ExpressInterstitialAd by passing it through a chain of five
 * resolveField calls on FieldReflector and casting the result to a JSONObject. AdDetailModel then
 * parses that JSON and returns its contents as a Map. Any exception along the way is caught, and
 * the method returns null.
 */
package app.ad.detail;

import strings.StringDecoder;

import app.ad.model.AdDetailModel;
import ads.reflect.FieldReflector;

import com.b.w.core.detail.IAdsDetailGather;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

import java.util.Map;

import org.json.JSONObject;

public class ExpressInterstitialDetailGather implements IAdsDetailGather<ExpressInterstitialAd> {
    @Override
    public Map gather(ExpressInterstitialAd ads) {
        try {
            // Each resolveField call works on what the previous call returned, so the order of the
            // five steps matters.
            JSONObject adResponseInfoObject = FieldReflector.wrap(ads)
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .castTo(JSONObject.class);
            if (adResponseInfoObject != null) {
                AdDetailModel adDetailModel = new AdDetailModel();
                // The model must be filled by parseJson before toMap is called, or the map has
                // nothing from this ad.
                adDetailModel.parseJson(adResponseInfoObject);
                return adDetailModel.toMap();
            }
        } catch (Exception ignored) {
        
        }
        // Null means either the chain gave no object or an exception was caught above.
        return null;
    }
}
