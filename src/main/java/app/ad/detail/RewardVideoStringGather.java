/*
 * Reads one string value from a Baidu RewardVideoAd instead of a whole detail map. Five chained
 * resolveField calls lead to a JSONObject, and optString reads one key from it. Any exception
 * gives null.
 */
package app.ad.detail;

import strings.StringDecoder;

import ads.reflect.FieldReflector;
import ads.reflect.Gatherer;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import org.json.JSONObject;

public class RewardVideoStringGather implements Gatherer<RewardVideoAd> {
    @Override
    public String gather(RewardVideoAd rewardVideoAd) {
        try {
            // This is the same five-step chain shape that the map-returning gatherers use, each
            // call starting from the last one's result.
            JSONObject jsonObject = FieldReflector.wrap(rewardVideoAd)
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .resolveField(StringDecoder.decode("", ""))
                    .castTo(JSONObject.class);
            if (jsonObject != null) {
                // optString gives an empty string, not null, when the key is absent, so an empty
                // result differs from the null returned on failure.
                return jsonObject.optString(StringDecoder.decode("", ""));
            }
        } catch (Exception xxx) {

        }
        return null;
    }
}
