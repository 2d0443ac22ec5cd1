/*
 * Supplies the AdsDetailGatherer base with what it needs for interstitial ads. It gives a decoded
 * SDK name, a map from network firm id to the SDK ad classes tried for that network, and the way
 * to reach the top ad info of an ATInterstitial.
 */
package ads.detail;

import strings.StringDecoder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InterstitialSource extends AdsDetailGatherer<ATInterstitial> {
    @Override
    public String getSdkName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public HashMap<Integer, List<Class>> createFirmMap() {
        // Each call builds a new map. TOUTIAO and TOUTIAO_ALT get the same two classes,
        // full-screen video listed first; Baidu gets three classes and GDT one.
        HashMap<Integer, List<Class>> firmIdMap = new HashMap<>();
        firmIdMap.put(NetworkFirmIds.TOUTIAO, Arrays.asList(
                TTFullScreenVideoAd.class,
                TTNativeExpressAd.class
        ));
        firmIdMap.put(NetworkFirmIds.GDT, Arrays.asList(UnifiedInterstitialAD.class));
        firmIdMap.put(NetworkFirmIds.BAIDU, Arrays.asList(
                InterstitialAd.class,
                FullScreenVideoAd.class,
                ExpressInterstitialAd.class
        ));
        firmIdMap.put(NetworkFirmIds.KUAISHOU, Arrays.asList(
                KsFullScreenVideoAd.class,
                KsInterstitialAd.class
        ));
        firmIdMap.put(NetworkFirmIds.TOUTIAO_ALT, Arrays.asList(
                TTFullScreenVideoAd.class,
                TTNativeExpressAd.class
        ));
        return firmIdMap;
    }

    @Override
    public ATAdInfo getTopAdInfo(ATInterstitial interstitial) {
        // There is no null guard, so a null interstitial throws NullPointerException to the
        // caller.
        return interstitial.checkAdStatus().getATTopAdInfo();
    }
}
