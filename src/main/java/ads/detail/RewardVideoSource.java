/*
 * Supplies the AdsDetailGatherer base with rewarded-video data: a decoded SDK name, a map from
 * firm id to SDK ad classes, and access to the top ad info of an ATRewardVideoAd.
 */
package ads.detail;

import strings.StringDecoder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RewardVideoSource extends AdsDetailGatherer<ATRewardVideoAd> {
    @Override
    public String getSdkName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public HashMap<Integer, List<Class>> createFirmMap() {
        // Holds the same firm-to-class lists as RewardVideoIdGather's static map, so both paths
        // search the same types. A new map is built on each call.
        HashMap<Integer, List<Class>> firmIdMap = new HashMap<>();

        firmIdMap.put(NetworkFirmIds.TOUTIAO, Arrays.asList(
                TTRewardVideoAd.class
        ));
        firmIdMap.put(NetworkFirmIds.GDT, Arrays.asList(
                RewardVideoAD.class,
                UnifiedInterstitialAD.class
        ));
        firmIdMap.put(NetworkFirmIds.BAIDU, Arrays.asList(
                RewardVideoAd.class
        ));
        firmIdMap.put(NetworkFirmIds.KUAISHOU, Arrays.asList(
                KsRewardVideoAd.class
        ));
        firmIdMap.put(NetworkFirmIds.TOUTIAO_ALT, Arrays.asList(
                TTRewardVideoAd.class
        ));
        return firmIdMap;
    }

    @Override
    public ATAdInfo getTopAdInfo(ATRewardVideoAd rewardVideoAd) {
        // There is no null guard, so a null ad throws NullPointerException here.
        return rewardVideoAd.checkAdStatus().getATTopAdInfo();
    }
}
