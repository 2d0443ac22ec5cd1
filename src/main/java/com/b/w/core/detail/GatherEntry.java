/*
 * Maps SDK ad classes to gatherers. DETAIL yields a creative-detail map and REQUEST_ID yields a
 * request id. The static block fills both maps once, in insertion order. gather and getRequestId
 * walk their map and use the first class the object is an instance of. Null input, no matching
 * class, or a RuntimeException from the chosen gatherer all give null. init stores an application
 * context beside the maps.
 */
package com.b.w.core.detail;

import RaltaVan.ExpressAdModel;
import RaltaVan.InterstitialAdModel;
import RaltaVan.NativeUnifiedAdModel;
import ads.detail.BannerDetailGather;
import ads.detail.InterstitialSource;
import ads.detail.NativeDetailGather;
import ads.detail.RewardVideoGather;
import ads.detail.RewardVideoIdGather;
import ads.detail.RewardVideoSource;
import ads.detail.SplashSource;
import ads.reflect.Gatherer;
import android.content.Context;
import app.ad.detail.ExpressInterstitialDetailGather;
import app.ad.detail.FullScreenVideoDetailGather;
import app.ad.detail.InterstitialDetailGather;
import app.ad.detail.RewardVideoDetailGather;
import app.ad.detail.RewardVideoStringGather;
import app.ad.detail.SplashDetailGather;
import app.ad.kuaishou.AdTraceGatherer;
import app.ad.kuaishou.FullScreenAdGatherer;
import app.ad.kuaishou.InterstitialAdGatherer;
import app.ad.kuaishou.RewardAdGatherer;
import app.ad.kuaishou.SplashAdGatherer;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry to the ad-detail gatherers: picks the gatherer registered for the class of an SDK ad object
 * and returns its creative detail (a map) or its request id. Unknown objects give null.
 */
public final class GatherEntry {
    /**
     * LinkedHashMap keeps the order of the puts. Matching uses isInstance, which also accepts
     * subclasses and implementations, so when an object fits several keys the earliest entry wins.
     */
    private static final Map<Class<?>, IAdsDetailGather> DETAIL = new LinkedHashMap<>();
    private static final Map<Class<?>, Gatherer> REQUEST_ID = new LinkedHashMap<>();
    /**
     * Static and shared by every caller; set only through init.
     */
    private static Context context;

    private GatherEntry() {}

    static {
        // TopOn
        DETAIL.put(ATBannerView.class, new BannerDetailGather());
        DETAIL.put(NativeAd.class, new NativeDetailGather());
        DETAIL.put(ATInterstitial.class, new InterstitialSource());
        DETAIL.put(ATRewardVideoAd.class, new RewardVideoSource());
        DETAIL.put(ATSplashAd.class, new SplashSource());
        // ATRewardVideoAd is a key in both maps: DETAIL gives its creative map, and REQUEST_ID
        // gives its request id.
        REQUEST_ID.put(ATRewardVideoAd.class, new RewardVideoGather());
        // With this key, getRequestId also accepts a TopOn ATAdInfo, not only an ad object.
        REQUEST_ID.put(ATAdInfo.class, new RewardVideoIdGather());
        // Baidu
        DETAIL.put(SplashAd.class, new SplashDetailGather());
        DETAIL.put(RewardVideoAd.class, new RewardVideoDetailGather());
        DETAIL.put(InterstitialAd.class, new InterstitialDetailGather());
        DETAIL.put(FullScreenVideoAd.class, new FullScreenVideoDetailGather());
        DETAIL.put(ExpressInterstitialAd.class, new ExpressInterstitialDetailGather());
        REQUEST_ID.put(RewardVideoAd.class, new RewardVideoStringGather());
        // Kuaishou
        DETAIL.put(KsFullScreenVideoAd.class, new FullScreenAdGatherer());
        DETAIL.put(KsInterstitialAd.class, new InterstitialAdGatherer());
        DETAIL.put(KsRewardVideoAd.class, new RewardAdGatherer());
        DETAIL.put(KsSplashScreenAd.class, new SplashAdGatherer());
        // Keyed by BaseKSAd, so any object that is an instance of it uses this gatherer for its
        // id.
        REQUEST_ID.put(BaseKSAd.class, new AdTraceGatherer());
        // GDT
        DETAIL.put(UnifiedInterstitialAD.class, ad -> new InterstitialAdModel((UnifiedInterstitialAD) ad).toMap());
        DETAIL.put(NativeExpressADView.class, ad -> new ExpressAdModel((NativeExpressADView) ad).toMap());
        DETAIL.put(NativeUnifiedADData.class, ad -> new NativeUnifiedAdModel((NativeUnifiedADData) ad).toMap());
    }

    /** Keeps the application context for the gatherers. */
    public static void init(Context c) {
        // Only the application context is kept, so an Activity passed here is not held by this
        // static field; a null argument clears the stored context.
        context = c == null ? null : c.getApplicationContext();
    }

    /** The creative detail of an SDK ad object; null when no gatherer knows it or it gives nothing. */
    @SuppressWarnings("unchecked")
    public static Map gather(Object ad) {
        if (ad == null) return null;
        // Iterates in registration order; the first isInstance match decides, even if a later key
        // is more specific.
        for (Map.Entry<Class<?>, IAdsDetailGather> e : DETAIL.entrySet()) {
            if (e.getKey().isInstance(ad)) {
                try {
                    // Returns the match's result as-is, null included; later entries are not tried
                    // after a match.
                    return e.getValue().gather(ad);
                } catch (RuntimeException ex) {
                    // A RuntimeException from the gatherer becomes null, so callers cannot tell a
                    // failed gather from one that found nothing; other Throwables still propagate.
                    return null;
                }
            }
        }
        return null;
    }

    /** The request id of an SDK ad object; null when no gatherer knows it. */
    @SuppressWarnings("unchecked")
    public static String getRequestId(Object ad) {
        if (ad == null) return null;
        // Same first-match rule over REQUEST_ID, whose keys include ATAdInfo and BaseKSAd as well
        // as ad classes.
        for (Map.Entry<Class<?>, Gatherer> e : REQUEST_ID.entrySet()) {
            if (e.getKey().isInstance(ad)) {
                try {
                    return e.getValue().gather(ad);
                } catch (RuntimeException ex) {
                    // A gatherer failure reads as no request id.
                    return null;
                }
            }
        }
        // Reached when no key class matches the object.
        return null;
    }
}
