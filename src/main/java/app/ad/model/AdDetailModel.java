/*
 * Fills the inherited AdDetail fields from a JSON object, reading one key per field, and exposes
 * the parent's map unchanged. optString and optInt give an empty string or zero for missing keys,
 * so absent data does not throw here. adType is set only when one particular key is present, and
 * then takes the first non-empty value among the landing URL and two further keys.
 */
package app.ad.model;

import ads.reflect.AdDetail;

import app.util3.StringDecoder;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class AdDetailModel extends AdDetail {

    public static final String defaultKey = StringDecoder.decode("", "");

    @Override
    public HashMap toMap() {
        return super.toMap();
    }

    public void parseJson(JSONObject data) {
        try {
            format = data.optString(StringDecoder.decode("", ""));
            adUnitId = data.optString(StringDecoder.decode("", ""));
            adSource = data.optString(StringDecoder.decode("", ""));
            placementId = data.optString(StringDecoder.decode("", ""));
            appId = data.optString(StringDecoder.decode("", ""));
            version = data.optString(StringDecoder.decode("", ""));
            networkName = data.optString(StringDecoder.decode("", ""));
            title = data.optString(StringDecoder.decode("", ""));
            separator = data.optString(StringDecoder.decode("", ""));
            // The three numeric fields use optInt, so a missing or non-numeric value becomes 0.
            errorCode = data.optInt(StringDecoder.decode("", ""));
            width = data.optInt(StringDecoder.decode("", ""));
            height = data.optInt(StringDecoder.decode("", ""));
            landingUrl = data.optString(StringDecoder.decode("", ""));
            imageUrl = data.optString(StringDecoder.decode("", ""));
            ctaText = data.optString(StringDecoder.decode("", ""));
            subtitle = data.optString(StringDecoder.decode("", ""));
            // When this key is absent, adType keeps whatever value it held before the call.
            if (data.has(StringDecoder.decode("", ""))) {
                // start from the landing URL, then fall back to two other keys
                adType = landingUrl;
                if (TextUtils.isEmpty(adType)) {
                    adType = data.optString(StringDecoder.decode("", ""));
                }

                // For example, an empty landing URL with a non-empty first fallback gives that
                // fallback; if all three are empty, adType ends up empty.
                if (TextUtils.isEmpty(adType)) {
                    adType = data.optString(StringDecoder.decode("", ""));
                }
            }
        } catch (Exception ex) {
        }
    }
}
