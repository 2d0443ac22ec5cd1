/*
 * Adds network name, pattern label and eCPM data, read from the interstitial ad on every toMap
 * call, to the parent map.
 */
package RaltaVan;

import strcodec.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;

public class InterstitialAdModel extends AdModel {
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialAdModel(UnifiedInterstitialAD interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        String adNetWorkName = interstitialAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(adNetWorkName)) {
            map.put(StringDecoder.decode("", ""), adNetWorkName);
        }
        // The pattern label is always added, while network name and eCPM level are skipped when
        // empty and the eCPM value when negative.
        map.put(StringDecoder.decode("", ""), patternTypeName(interstitialAd.getAdPatternType()));
        String ecpmLevel = interstitialAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            map.put(StringDecoder.decode("", ""), ecpmLevel);
        }
        if (interstitialAd.getECPM() >= 0) {
            map.put(StringDecoder.decode("", ""), interstitialAd.getECPM());
        }
        return map;
    }
}
