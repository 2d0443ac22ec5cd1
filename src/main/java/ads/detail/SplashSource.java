/*
 * Supplies the AdsDetailGatherer base with splash-ad data: a decoded SDK name, a map from firm id
 * to SDK classes, and the top ad info of an ATSplashAd.
 */
package ads.detail;

import strings.StringDecoder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.network.gdt.GDTATSplashEyeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SplashSource extends AdsDetailGatherer<ATSplashAd> {
    @Override
    public String getSdkName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public HashMap<Integer, List<Class>> createFirmMap() {
        HashMap<Integer, List<Class>> firmIdMap = new HashMap<>();
        // Both Toutiao ids list CSJSplashAd before TTSplashAd. The GDT entry pairs the SDK's
        // SplashAD with GDTATSplashEyeAd from the AnyThink GDT network package.
        firmIdMap.put(NetworkFirmIds.TOUTIAO, Arrays.asList(CSJSplashAd.class, TTSplashAd.class));
        firmIdMap.put(NetworkFirmIds.GDT, Arrays.asList(
                SplashAD.class,
                GDTATSplashEyeAd.class
        ));
        firmIdMap.put(NetworkFirmIds.BAIDU, Arrays.asList(SplashAd.class));
        firmIdMap.put(NetworkFirmIds.KUAISHOU, Arrays.asList(KsSplashScreenAd.class));
        firmIdMap.put(NetworkFirmIds.TOUTIAO_ALT, Arrays.asList(CSJSplashAd.class, TTSplashAd.class));
        return firmIdMap;
    }

    @Override
    public ATAdInfo getTopAdInfo(ATSplashAd splashAd) {
        // A null splash ad throws NullPointerException here, and nothing catches it.
        return splashAd.checkAdStatus().getATTopAdInfo();
    }

}
