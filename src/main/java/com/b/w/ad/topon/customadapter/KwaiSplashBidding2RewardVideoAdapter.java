/*
 * Loads a Kuaishou splash-screen ad through the Kuaishou SDK and hands it to the AnyThink
 * mediation layer as a rewarded video. loadCustomNetworkAd parses the server parameters and
 * initialises the SDK through KwaiSdkManager. It then passes the request to KSATAdapter when
 * getMixedFormatAdType() is 0, or loads the splash ad itself with loadSplashAd. If
 * startBiddingRequest ran first, a loaded ad is reported as a C2S bid result; otherwise it is
 * reported as a plain cache load. show puts the ad view in an AdContainerDialog and maps the
 * splash callbacks onto rewarded-video events, where rewardGiven lets only the first end, skip or
 * error callback report.
 */
package com.b.w.ad.topon.customadapter;

import ad.splash.config.KuaishouFullScreenAd;
import ad.splash.config.KwaiSdkManager;
import ad.splash.config.AdContainerDialog;

import util.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.network.ks.KSATAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.lang.ref.WeakReference;
import java.util.Map;

public class KwaiSplashBidding2RewardVideoAdapter extends CustomRewardVideoAdapter {
    /**
     * Used as the log tag in onAdShowError.
     */
    public final String className = getClass().getSimpleName();
    /**
     * Set by onSplashScreenAdLoad and cleared by destory; isAdReady and show both depend on it.
     */
    public KsSplashScreenAd splashScreenAd;

    /**
     * Filled by parseParams, or by getBidRequestInfo before a bid; it keeps its earlier value (0
     * on a new instance) when the string does not parse.
     */
    public long placementId;//广告位ID
    /**
     * Only set when the payload entry is present; loadSplashAd passes it to the scene only when it
     * is non-empty.
     */
    public String bidResponse;//竞价数据
    /**
     * Read by parseParams before the payload is converted, because getPayloadInfo takes it as
     * input.
     */
    public double price;//底价

    /**
     * A new dialog is created on each show and dismissed by the first end, skip or error callback.
     */
    public AdContainerDialog splashDialog;
    public View splashView;
    public Context appContext;//上下文对象
    public boolean viewCacheEnabled = false;//是否缓存广告视图
    /**
     * Nothing here resets it, so after one terminal callback, later terminal callbacks on this
     * instance report nothing.
     */
    public boolean rewardGiven = false;//避免重复发放奖励

    /**
     * Set by startBiddingRequest; onSplashScreenAdLoad uses it to choose between the bidding
     * listener and the load listener.
     */
    public boolean biddingStarted = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        //解析服务器配置
        if (!parseParams(map)) {
            // Reported before the SDK is initialised, so no network request is made when the
            // required parameters are missing.
            notifyATLoadFail("", StringDecoder.decode("", ""));
            return;
        }
        // The application context, not the passed one, is what both the SDK init and KSATAdapter
        // receive.
        appContext = context.getApplicationContext();
        KwaiSdkManager.getInstance().initSDK(appContext, map, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // Type 0 delegates to KSATAdapter, first adding an entry with value 0 to the
                // caller's map when that key is absent.
                if (getMixedFormatAdType() == 0) {
                    if (!map.containsKey(StringDecoder.decode("", ""))) {
                        map.put(StringDecoder.decode("", ""), 0);
                    }
                    thirdPartyLoad(new KSATAdapter(), appContext, map, map1);
                } else {
                    loadSplashAd();
                }
            }

            @Override
            public void onFail(String s) {
                // SDK init failures carry the SDK message with an empty error code.
                notifyATLoadFail("", s);
            }

        });

    }

    /**
     * c2s 竞价：混合类型为 0 时不走 c2s 竞价，其余情况同步调用 loadCustomNetworkAd 加载广告。
     *
     * @return true 发起 c2s 竞价
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener biddingListener) {
        // Set before the type check, so it stays true even when false is returned.
        biddingStarted = true;
        if (getMixedFormatAdType() == 0) {
            return false;
        }
        // Runs the normal load path; the price arrives later through mBiddingListener in
        // onSplashScreenAdLoad.
        loadCustomNetworkAd(context, map, map1);
        return true;
    }

    public final void loadSplashAd() {
        KsLoadManager.SplashScreenAdListener splashScreenAdListener = new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                // The numeric SDK error code is forwarded as a string.
                notifyATLoadFail(String.valueOf(code), msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                // Stored before reporting so that isAdReady and show can use it.
                KwaiSplashBidding2RewardVideoAdapter.this.splashScreenAd = splashScreenAd;
                if (biddingStarted) {
                    // If bidding started but no bidding listener is set, the load is not reported
                    // anywhere.
                    if (mBiddingListener != null) {
                        //C2S -start
                        double eCpmValue = 0;
                        try {
                            // A null ad or an SDK error lands in the catch below, and the bid is
                            // then reported with eCPM 0.
                            eCpmValue = splashScreenAd.getECPM();//竞胜 eCPM
                        } catch (Throwable miss) {//获取失败时默认为 0
                            miss.printStackTrace();
                        }
                        // The bid id is the current time in milliseconds, so two loads in the same
                        // millisecond share an id.
                        String bidId = String.valueOf(System.currentTimeMillis());

                        KuaishouFullScreenAd kuaishouFullScreenAd = new KuaishouFullScreenAd(splashScreenAd);

                        // The value is given in RMB cents, and the wrapped ad is what the
                        // mediation layer caches for the bid.
                        ATBiddingResult result = ATBiddingResult.success(eCpmValue, bidId, kuaishouFullScreenAd, ATAdConst.CURRENCY.RMB_CENT);
                        mBiddingListener.onC2SBiddingResultWithCache(result, null);
                        //C2S-  end
                    }
                }else {
                    if (mLoadListener != null) {
                        // Outside bidding, the load is reported as a plain cache load.
                        mLoadListener.onAdCacheLoaded();
                    }
                }

            }
        };

        // Requests exactly one ad for the parsed placement.
        KsScene.Builder builder = new KsScene.Builder(placementId).adNum(1);
        // Without a bid response, the request is an ordinary load rather than a C2S one.
        if (!TextUtils.isEmpty(bidResponse)) builder.setBidResponseV2(bidResponse); //c2s 需要调用
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadSplashScreenAd(builder.build(), splashScreenAdListener);

    }

    /**
     * A placement that never parsed is reported as "0".
     */
    @Override
    public String getNetworkPlacementId() {
        try{
            return String.valueOf(placementId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getNetworkSDKVersion() {
        return KwaiSdkManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return KwaiSdkManager.getInstance().getNetworkName();
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> map, Map<String, Object> map1, ATBidRequestInfoListener bidRequestInfoListener) {
        // Sets the placement before the bid request so that it is known even if parseParams has
        // not run.
        placementId = ATInitMediation.getLongFromMap(map, StringDecoder.decode("", ""));
        KwaiSdkManager.getInstance().requestBidInfo(context, map, map1, bidRequestInfoListener);
    }

    @Override
    public void destory() {
        // Only drops the ad, so isAdReady returns false afterwards.
        splashScreenAd = null;

    }

    /**
     * 解析服务器下发的参数Map
     *
     * @param serviceParams 服务器下发参数Map
     * @return 必需参数齐全时返回 true
     */
    public final boolean parseParams(Map<String, Object> serviceParams) {
        String appId = ATInitMediation.getStringFromMap(serviceParams, StringDecoder.decode("", ""));
        String sId = ATInitMediation.getStringFromMap(serviceParams, StringDecoder.decode("", ""));
        // Both values are required; a missing or empty one fails the load.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sId)) {
            return false;
        }
        try {
            // A non-numeric id such as "abc" is ignored: the method still returns true and
            // placementId stays at its earlier value.
            placementId = Long.parseLong(sId);
        } catch (NumberFormatException ignored) {
        }

        //可选参数
        if (serviceParams.containsKey(StringDecoder.decode("", ""))) {
            // True only when the value equals one fixed string; any other value turns caching off
            // even though the key is present.
            viewCacheEnabled = TextUtils.equals(StringDecoder.decode("", ""), ATInitMediation.getStringFromMap(serviceParams, StringDecoder.decode("", "")));
        }
        if (serviceParams.containsKey(StringDecoder.decode("", ""))) {
            // Must run before the payload block below, which passes price into getPayloadInfo.
            price = ATInitMediation.getDoubleFromMap(serviceParams, StringDecoder.decode("", ""));
        }
        //C2S 广告信息提取
        if (serviceParams.containsKey(StringDecoder.decode("", ""))) {
            String payload = ATInitMediation.getStringFromMap(serviceParams, StringDecoder.decode("", ""));
            // The value passed to setBidResponseV2 is built from the payload and the price.
            bidResponse = KwaiSdkManager.getInstance().getPayloadInfo(payload, price);
        }

        return true;
    }


    @Override
    public void show(Activity activity) {
        // With no loaded ad, show does nothing and reports no failure.
        if (splashScreenAd != null) {
            try {
                View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // Clicks have no guard, so each click is forwarded.
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayClicked();
                        }
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        Log.e(className, StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + extra);
                        // The first terminal callback wins; an error reports a failed play and a
                        // close but grants no reward.
                        if (!rewardGiven && mImpressionListener != null) {
                            rewardGiven = true;
                            mImpressionListener.onRewardedVideoAdPlayFailed(StringDecoder.decode("", ""), extra);
                            mImpressionListener.onRewardedVideoAdClosed();
                            if (splashDialog != null && splashDialog.isShowing()) {
                                splashDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        try {
                            // Show reporting failures are swallowed so that play start is still
                            // reported.
                            KwaiSdkManager.getInstance().reportShow(getTrackingInfo().t(), new WeakReference<>(splashScreenAd));
                        } catch (Throwable e) {
                        }
                        if (mImpressionListener != null) {
                            mImpressionListener.onRewardedVideoAdPlayStart();
                        }
                    }

                    @Override
                    public void onAdShowEnd() {
                        // A completed show grants the reward, then closes and dismisses the
                        // dialog.
                        if (!rewardGiven && mImpressionListener != null) {
                            rewardGiven = true;
                            mImpressionListener.onReward();
                            mImpressionListener.onRewardedVideoAdClosed();
                            if (splashDialog != null && splashDialog.isShowing()) {
                                splashDialog.dismiss();
                            }
                        }
                    }

                    // The download-tip callbacks are ignored.
                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                    }

                    @Override
                    public void onSkippedAd() {
                        // Skipping grants the reward exactly as completion does.
                        if (!rewardGiven && mImpressionListener != null) {
                            rewardGiven = true;
                            mImpressionListener.onReward();
                            mImpressionListener.onRewardedVideoAdClosed();
                            if (splashDialog != null && splashDialog.isShowing()) {
                                splashDialog.dismiss();
                            }
                        }
                    }
                });
                // Both branches show the dialog before attaching the view; only the caching branch
                // keeps the view in splashView.
                if (viewCacheEnabled) {
                    splashView = view;
                    splashDialog = new AdContainerDialog(activity);
                    splashDialog.show();
                    splashDialog.setAdView(splashView);
                } else {
                    splashDialog = new AdContainerDialog(activity);
                    splashDialog.show();
                    splashDialog.setAdView(view);
                }
            } catch (Throwable throwable) {
                // Any failure while building or showing the view is only printed; the impression
                // listener is not told.
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public boolean isAdReady() {
        // Ready requires both a loaded ad and the SDK reporting it as still enabled.
        return splashScreenAd != null && splashScreenAd.isAdEnable();
    }


    /**
     * 通知上层广告点击回调
     */
    public final void notifyPlayClicked() {
        if (mImpressionListener != null) {
            mImpressionListener.onRewardedVideoAdPlayClicked();
        }
    }

}
