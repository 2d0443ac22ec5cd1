/*
 * Loads a Kwai full-screen video ad and serves it through the AnyThink custom rewarded-video slot,
 * with or without client-side bidding. startBiddingRequest sets isBidding and then calls
 * loadCustomNetworkAd, which is also the plain load path. That path fills the fields through
 * parseConfig, starts the SDK through the ActivityViewModel singleton, and then either hands the
 * work to a stock KSATAdapter or calls loadFullScreenAd. The loaded ad is kept in
 * fullScreenVideoAd, which isAdReady, show and destory all read. show turns Kwai playback events
 * into rewarded-video impression events.
 */
package com.b.w.ad.topon.customadapter;

import ad.splash.config.ActivityViewModel;
import ad.splash.config.MessageFormatter;

import app.util3.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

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
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class KwaiFullVideoBidding2RewardVideoAdapter extends CustomRewardVideoAdapter {
    /**
     * Set from serverInfo in getBidRequestInfo and from the position id in parseConfig; it keeps
     * its earlier value, or 0, when that id is not a number.
     */
    public long placementId;
    /**
     * Assigned only in onFullScreenVideoAdLoad and cleared by destory, so it holds the single ad
     * that was last loaded.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;
    public boolean videoSoundEnable;
    /**
     * A value of 2 means landscape; any other value, including the default 0, loads and plays in
     * portrait.
     */
    public int screenOrientation;
    /**
     * Read only when parseConfig turns the payload into bidResponse.
     */
    public double price;
    public String bidResponse;
    /**
     * Only startBiddingRequest sets this, and nothing here resets it, so any later load on the
     * same instance also reports through the bidding listener.
     */
    public boolean isBidding = false;

    @Override
    public void destory() {
        if (fullScreenVideoAd != null) {
            // The listener is detached before the reference is dropped so that late SDK events no
            // longer reach the impression listener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
            fullScreenVideoAd = null;
        }

    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATBidRequestInfoListener listener) {
        // Stored here so getNetworkPlacementId can report the id before any load has run.
        placementId = ATInitMediation.getLongFromMap(serverInfo, StringDecoder.decode("", ""));
        ActivityViewModel.getInstance().getBidRequestInfo(context, serverInfo, localInfo, listener);
    }

    @Override
    public String getNetworkName() {
        return ActivityViewModel.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        try {
            return String.valueOf(placementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getNetworkSDKVersion() {
        return ActivityViewModel.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // Both checks must pass: an ad object has to be present and the SDK has to report it as
        // still usable.
        return fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo) {
        // A missing app id or position id fails the load at once, before the SDK is started.
        if (!parseConfig(serverInfo)) {
            notifyATLoadFail("", StringDecoder.decode("", ""));
            return;
        }
        ActivityViewModel.getInstance().initSDK(context, serverInfo, new MediationInitCallback() {
            @Override
            public void onFail(String message) {
                notifyATLoadFail("", message);
            }

            @Override
            public void onSuccess() {
                // Type 0 gives the whole load to the stock KSATAdapter; every other type loads a
                // full-screen ad and presents it as a rewarded video.
                if (getMixedFormatAdType() == 0) {
                    thirdPartyLoad(new KSATAdapter(), context, serverInfo, localInfo);
                } else {
                    loadFullScreenAd();
                }
            }
        });
    }

    public final void loadFullScreenAd() {
        // Only one ad is requested. An orientation of 2 is passed as 2, and 0, 1 or 3 are passed
        // as 1.
        KsScene.Builder builder = new KsScene.Builder(placementId)
                .adNum(1)
                .screenOrientation(screenOrientation == 2 ? 2 : 1);

        // The bid response is attached only when parseConfig found a payload key.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponseV2(bidResponse);
        }
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyATLoadFail(String.valueOf(code), message);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                // This callback only reports that ad data arrived; the cached ad and the bid come
                // later in onFullScreenVideoAdLoad.
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                // Only the first ad is kept. A null or empty list leaves the field null, and the
                // load fails.
                if (adList != null && adList.size() > 0) {
                    fullScreenVideoAd = adList.get(0);
                } else {
                    fullScreenVideoAd = null;
                }
                if (fullScreenVideoAd == null) {
                    notifyATLoadFail("", StringDecoder.decode("", ""));
                    return;
                }
                // In bidding mode the ad goes to the bidding listener as a bid result instead of
                // onAdCacheLoaded.
                if (isBidding) {
                    if (mBiddingListener != null) {
                        double ecpm = 0;
                        try {
                            // If getECPM throws, ecpm stays 0 and a bid of 0 is still sent. The
                            // value is given in RMB cents, and the current time in milliseconds is
                            // used as the bid token.
                            ecpm = fullScreenVideoAd.getECPM();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        MessageFormatter adObject = new MessageFormatter(fullScreenVideoAd);
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, String.valueOf(System.currentTimeMillis()), adObject, ATAdConst.CURRENCY.RMB_CENT), null);
                    } else {
                        // Without a bidding listener the bid cannot be reported, so the load is
                        // failed instead.
                        notifyATLoadFail("", StringDecoder.decode("", ""));
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }

            }
        });
    }

    @Override
    public void show(Activity activity) {
        // The play config is built first, but if either the ad or the activity is null, nothing is
        // shown and no callback fires.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(screenOrientation == 2)   //true:横屏播放，false:竖屏播放
                .skipThirtySecond(false) //设置播放页面底部栏是否展示跳过30秒按钮
                .videoSoundEnable(videoSoundEnable)//设置播放是否有声
                .build();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(code), "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onRewardedVideoAdPlayEnd();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    try {
                        // The ad is stored under the tracking key as a weak reference, so it can
                        // still be freed; any error here is swallowed so the impression events
                        // below are still sent.
                        ActivityViewModel.getInstance().saveAdReference(getTrackingInfo().t(), new WeakReference(fullScreenVideoAd));
                    } catch (Throwable ignored) {
                    }
                    if (mImpressionListener != null) {
                        // The reward is granted as soon as playback starts, before the start
                        // event, because the Kwai listener shown here has no reward callback.
                        mImpressionListener.onReward();
                        mImpressionListener.onRewardedVideoAdPlayStart();
                    }
                }

                // A skip reports nothing to the impression listener.
                @Override
                public void onSkippedVideo() {
                }
            });

            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATBiddingListener biddingListener) {
        if (getMixedFormatAdType() == 0) {
            // Type 0 hands bidding to KSATAdapter and returns that adapter's answer.
            return thirdPartyStartBiddingRequest(new KSATAdapter(), context, serverInfo, localInfo, biddingListener);
        }
        // This must be set before the load so onFullScreenVideoAdLoad takes the bidding branch.
        isBidding = true;
        loadCustomNetworkAd(context, serverInfo, localInfo);
        // This returns true at once; the outcome arrives later through the bidding listener or
        // notifyATLoadFail.
        return true;
    }

    public final boolean parseConfig(Map<String, Object> config) {
        String appId = ATInitMediation.getStringFromMap(config, StringDecoder.decode("", ""));
        String posId = ATInitMediation.getStringFromMap(config, StringDecoder.decode("", ""));
        // Both values must be non-empty, or the caller fails the load.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            return false;
        }
        try {
            // A position id that is not a number is ignored, so placementId keeps its earlier
            // value and the method still returns true.
            placementId = Long.parseLong(posId);
        } catch (NumberFormatException ignored) {
        }
        // Sound is on by default. When the key is present, sound stays on only if the value equals
        // the decoded string.
        videoSoundEnable = true;
        if (config.containsKey(StringDecoder.decode("", ""))) {
            videoSoundEnable = TextUtils.equals(StringDecoder.decode("", ""), ATInitMediation.getStringFromMap(config, StringDecoder.decode("", "")));
        }
        // When the key is absent, the orientation from an earlier parse stays in place.
        if (config.containsKey(StringDecoder.decode("", ""))) {
            screenOrientation = ATInitMediation.getIntFromMap(config, StringDecoder.decode("", ""));
        }
        // The price is read before the payload because getPayloadInfo takes it as an argument.
        if (config.containsKey(StringDecoder.decode("", ""))) {
            price = ATInitMediation.getDoubleFromMap(config, StringDecoder.decode("", ""));
        }
        if (config.containsKey(StringDecoder.decode("", ""))) {
            String oriPayload = ATInitMediation.getStringFromMap(config, StringDecoder.decode("", ""));
            bidResponse = ActivityViewModel.getInstance().getPayloadInfo(oriPayload, price);
        }

        return true;
    }

}
