/*
 * Holds one ad's fields on top of AdDetail, fills them from a JSON object, and exposes them as a
 * map or a debug string. parseJson copies top-level values, then reads a nested source object and
 * a link object inside it, falling back to alternate keys when a first read is empty. toMap adds
 * the click URL to the parent's map, and the subclasses extend that map further. Keys come from
 * StringDecoder.decode at each use.
 */
package RaltaVan;

import strcodec.StringDecoder;

import ads.reflect.AdDetail;

import android.text.TextUtils;

import strbuild.StringBuilderTail;
import strformat.LabelFormatter;

import java.util.HashMap;

import org.json.JSONObject;

public class AdModel extends AdDetail {
    /**
     * These are decoded once during class initialization, unlike the keys inside methods, which
     * are decoded again on every call.
     */
    public static final String constantKey01 = StringDecoder.decode("", "");
    public static final String constantKey02 = StringDecoder.decode("", "");
    public static final String constantKey03 = StringDecoder.decode("", "");
    public static final String constantKey04 = StringDecoder.decode("", "");
    public static final String constantKey05 = StringDecoder.decode("", "");
    public static final String constantKey06 = StringDecoder.decode("", "");
    public static final String constantKey07 = StringDecoder.decode("", "");
    public static final String constantKey08 = StringDecoder.decode("", "");
    public static final String constantKey09 = StringDecoder.decode("", "");
    public static final String constantKey10 = StringDecoder.decode("", "");
    public static final String constantKey11 = StringDecoder.decode("", "");
    public static final String constantKey12 = StringDecoder.decode("", "");
    public static final String constantKey13 = StringDecoder.decode("", "");
    public static final String constantKey14 = StringDecoder.decode("", "");
    public static final String constantKey15 = StringDecoder.decode("", "");
    public static final String constantKey16 = StringDecoder.decode("", "");

    /**
     * parseJson sets this from one key, or from a second key when the first read is empty; toMap
     * exports it only when non-empty.
     */
    public String clickUrl;
    public String iconUrl;

    // Readable label for an ad pattern type; unknown types get the number appended.
    public static String patternTypeName(int type) {
        // Types 1 to 4 get fixed decoded labels; any other value, such as 0 or 5, goes to
        // LabelFormatter with a fresh StringBuilder.
        switch (type) {
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                return StringDecoder.decode("", "");
            case 3:
                return StringDecoder.decode("", "");
            case 4:
                return StringDecoder.decode("", "");
            default:
                return LabelFormatter.labelWithNumber("", "", new StringBuilder(), type);
        }
    }

    @Override
    public HashMap toMap() {
        // Building on the parent's map lets parent and subclass entries share one map; the click
        // URL is skipped when null or empty.
        HashMap map = super.toMap();
        if (!TextUtils.isEmpty(clickUrl)) {
            map.put(StringDecoder.decode("", ""), clickUrl);
        }
        return map;
    }

    /**
     * optString and optInt return an empty string or 0 for absent keys, so a missing key
     * overwrites the field with that default.
     */
    public void parseJson(JSONObject json) {
        format = json.optString(StringDecoder.decode("", ""));
        version = json.optString(StringDecoder.decode("", ""));
        creativeId = json.optString(StringDecoder.decode("", ""));
        imageUrl = json.optString(StringDecoder.decode("", ""));
        appId = json.optString(StringDecoder.decode("", ""));
        separator = json.optString(StringDecoder.decode("", ""));
        landingUrl = json.optString(StringDecoder.decode("", ""));
        extraInfo = json.optString(StringDecoder.decode("", ""));


        // When the nested source object is absent, adUnitId, placementId, adSource and adType keep
        // their earlier values.
        JSONObject jsonAdSource = json.optJSONObject(StringDecoder.decode("", ""));
        if (jsonAdSource != null) {
            adUnitId = jsonAdSource.optString(StringDecoder.decode("", ""));
            placementId = jsonAdSource.optString(StringDecoder.decode("", ""));

            // Of two candidate keys for the source name, the first one present wins; with neither
            // present, adSource is unchanged.
            if (jsonAdSource.has(StringDecoder.decode("", ""))) {
                adSource = jsonAdSource.optString(StringDecoder.decode("", ""));
            } else if (jsonAdSource.has(StringDecoder.decode("", ""))) {
                adSource = jsonAdSource.optString(StringDecoder.decode("", ""));
            }

            if (jsonAdSource.has(StringDecoder.decode("", ""))) {
                adType = jsonAdSource.optString(StringDecoder.decode("", ""));
            }

            // The link object fills appId only if the top-level read gave an empty value, and its
            // adUnitId, when present, overrides the one from the source object.
            if (jsonAdSource.has(StringDecoder.decode("", ""))) {
                JSONObject jsonAdLink = jsonAdSource.optJSONObject(StringDecoder.decode("", ""));
                if (TextUtils.isEmpty(appId)) {
                    appId = jsonAdLink.optString(StringDecoder.decode("", ""));
                }
                if (jsonAdLink.has(StringDecoder.decode("", ""))) {
                    adUnitId = jsonAdLink.optString(StringDecoder.decode("", ""));
                }
            }
        }
        // Click URL, call-to-action text and landing URL each fall back to an alternate key only
        // when the primary read is empty.
        ctaText = json.optString(StringDecoder.decode("", ""));
        clickUrl = json.optString(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(clickUrl)) {
            clickUrl = json.optString(StringDecoder.decode("", ""));
        }
        iconUrl = json.optString(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(ctaText)) {
            ctaText = json.optString(StringDecoder.decode("", ""));
        }
        // Missing or non-numeric values give 0.
        errorCode = json.optInt(StringDecoder.decode("", ""));

        if (TextUtils.isEmpty(landingUrl)) {
            landingUrl = json.optString(StringDecoder.decode("", ""));
        }

        width = json.optInt(StringDecoder.decode("", ""));
        height = json.optInt(StringDecoder.decode("", ""));

    }

    @Override
    public String toString() {
        // Each field follows a decoded label and ends with a single quote;
        // StringBuilderTail.finish gets the builder, adType and the closing text.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", "")).append(appId).append('\'');
        sb.append(StringDecoder.decode("", "")).append(adSource).append('\'');
        sb.append(StringDecoder.decode("", "")).append(networkName).append('\'');
        sb.append(StringDecoder.decode("", "")).append(title).append('\'');
        sb.append(StringDecoder.decode("", "")).append(description).append('\'');
        sb.append(StringDecoder.decode("", "")).append(imageUrl).append('\'');
        sb.append(StringDecoder.decode("", "")).append(landingUrl).append('\'');
        sb.append(StringDecoder.decode("", "")).append(adSource).append('\'');
        sb.append(StringDecoder.decode("", "")).append(separator).append('\'');
        sb.append(StringDecoder.decode("", "")).append(iconUrl).append('\'');
        sb.append(StringDecoder.decode("", ""));
        return StringBuilderTail.finish(sb, adType, "'}");
    }
}
