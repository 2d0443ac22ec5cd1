/*
 * Returns the request id of the SDK ad object behind an AnyThink rewarded video ad. It takes the
 * top ad info and reflects a decoded field on it to reach the network adapter. The adapter's type
 * picks the SDK ad class to look for; the adapter field of that class is found and its value
 * passed to GatherEntry.getRequestId. It returns null for a null ad, missing top ad info, an
 * unmatched adapter, an absent field or any Exception. Errors are not caught and reach the caller.
 */
package ads.detail;

import ads.reflect.FieldReflector;
import ads.reflect.Gatherer;

import strings.StringDecoder;

import com.alex.AlexGromoreRewardedVideoAdapter;
import com.anythink.core.api.ATAdInfo;
import com.anythink.network.baidu.BaiduATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.b.w.core.detail.GatherEntry;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardVideoGather implements Gatherer<ATRewardVideoAd> {
    @Override
    public String gather(ATRewardVideoAd atRewardVideoAd) {
        if (atRewardVideoAd != null) {
            try {
                ATAdInfo atAdInfo = atRewardVideoAd.checkAdStatus().getATTopAdInfo();
                if (atAdInfo != null) {
                    FieldReflector wrap = FieldReflector.wrap(atAdInfo);
                    wrap = wrap.resolveField(StringDecoder.decode("", ""));
                    Object adapter = wrap.value;
                    if (adapter instanceof GDTATRewardedVideoAdapter) {
                        // GDT adapters are searched for a rewarded video first. The unified
                        // interstitial is tried only when that field is missing or null, so a
                        // filled RewardVideoAD always wins.
                        FieldReflector tmp = wrap.findFieldOfType(RewardVideoAD.class);
                        if (tmp != null) {
                            Object gdtRewarded = tmp.value;
                            if (gdtRewarded != null) {
                                return GatherEntry.getRequestId(gdtRewarded);
                            }
                        }
                        tmp = wrap.findFieldOfType(UnifiedInterstitialAD.class);
                        if (tmp != null) {
                            Object gdtInterstitialRewarded = tmp.value;
                            if (gdtInterstitialRewarded != null) {
                                return GatherEntry.getRequestId(gdtInterstitialRewarded);
                            }
                        }
                    } else if (adapter instanceof AlexGromoreRewardedVideoAdapter) {
                        // For the Gromore adapter the field is found by the TT rewarded video type
                        // and checked again with instanceof before use.
                        FieldReflector tmp = wrap.findFieldOfType(TTRewardVideoAd.class);
                        if (tmp != null) {
                            Object g = tmp.value;
                            // The instanceof check also rejects a null field value.
                            if (g instanceof TTRewardVideoAd) {
                                return GatherEntry.getRequestId(g);
                            }
                        }
                    } else if (adapter instanceof KSATRewardedVideoAdapter) {
                        FieldReflector tmp = wrap.findFieldOfType(KsRewardVideoAd.class);
                        if (tmp != null) {
                            Object sdkAd = tmp.value;
                            if (sdkAd != null) {
                                return GatherEntry.getRequestId(sdkAd);
                            }
                        }
                    } else if (adapter instanceof BaiduATRewardedVideoAdapter) {
                        FieldReflector tmp = wrap.findFieldOfType(RewardVideoAd.class);
                        if (tmp != null) {
                            Object bdAds = tmp.value;
                            if (bdAds != null && bdAds instanceof RewardVideoAd) {
                                return GatherEntry.getRequestId(bdAds);
                            }
                        }
                    }
                }
            } catch (Exception throwable) {
            }
        }
        // Reached on every path that found no usable ad object, including adapters not matched
        // above.
        return null;
    }
}
