/*
 * Finds a rewarded video's request id from the ATAdInfo alone, picking the SDK classes to search
 * by the ad's network firm id instead of by adapter type. It reflects a decoded field on the ad
 * info, tries each class listed for that firm, and returns GatherEntry.getRequestId for the first
 * non-null field value. Firms missing from its own map fall back to the shared AdsDetailGatherer
 * data.
 */
package ads.detail;

import ads.reflect.FieldReflector;
import ads.reflect.Gatherer;

import strings.StringDecoder;

import com.anythink.core.api.ATAdInfo;
import com.b.w.core.detail.GatherEntry;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RewardVideoIdGather implements Gatherer<ATAdInfo> {
    /**
     * Public, static and mutable, filled once when the class loads. Its keys are the same numbers
     * as NetworkFirmIds; for example, 8 maps to RewardVideoAD and then UnifiedInterstitialAD.
     */
    public static HashMap<Integer, List<Class>> rewardAdClasses = new HashMap<>();

    static {
        rewardAdClasses.put(15, Arrays.asList(TTRewardVideoAd.class));
        rewardAdClasses.put(8, Arrays.asList(RewardVideoAD.class, UnifiedInterstitialAD.class));
        rewardAdClasses.put(22, Arrays.asList(RewardVideoAd.class));
        rewardAdClasses.put(28, Arrays.asList(KsRewardVideoAd.class));
        rewardAdClasses.put(46, Arrays.asList(TTRewardVideoAd.class));
    }

    @Override
    public String gather(ATAdInfo atAdInfo) {
        if (atAdInfo != null) {
            try {
                int firmId = atAdInfo.getNetworkFirmId();
                FieldReflector wrap = FieldReflector.wrap(atAdInfo);
                wrap = wrap.resolveField(StringDecoder.decode("", ""));
                // With no resolved field there is nothing to search, so the lookup ends with null.
                if (wrap == null) {
                    return null;
                }
                if (rewardAdClasses.get(firmId) != null) {
                    // Order matters here: for firm 8, a non-null RewardVideoAD field returns
                    // before UnifiedInterstitialAD is tried.
                    for (Class cls : rewardAdClasses.get(firmId)) {
                        FieldReflector tmp = wrap.findFieldOfType(cls);
                        if (tmp != null) {
                            Object tmpAd = tmp.value;
                            if (tmpAd != null) {
                                return GatherEntry.getRequestId(tmpAd);
                            }
                        }
                    }
                } else if (AdsDetailGatherer.getFirmIdMap() != null && AdsDetailGatherer.firmIdMap.containsKey(firmId)) {
                    // firm not listed here: try the classes shared by all gatherers
                    for (Class cls : AdsDetailGatherer.adClasses) {
                        FieldReflector tmp = wrap.findFieldOfType(cls);
                        if (tmp != null) {
                            Object tmpAd = tmp.value;
                            if (tmpAd != null) {
                                return GatherEntry.getRequestId(tmpAd);
                            }
                        }
                    }
                }

            } catch (Exception throwable) {
            }
        }
        return null;
    }
}
