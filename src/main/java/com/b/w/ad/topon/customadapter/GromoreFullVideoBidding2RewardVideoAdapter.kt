/*
 * Serves a full-screen video ad as a rewarded video within the mediation layer.
 * loadCustomNetworkAd checks the server parameters into slotId and mATConfig and initialises the
 * SDK through AlexGromoreInitManager. It then builds an AdSlot from the config and passes the load
 * result to a FullScreenLoadListener. That listener stores the cached ad in fullScreenVideoAd and
 * reports either a plain cache load or, when startBiddingRequest has set isC2SBidding, a bidding
 * price. show maps full-screen video events onto rewarded video callbacks, and destory releases
 * the stored ad.
 */
package com.b.w.ad.topon.customadapter

import ad.splash.config.EcpmInfoReader
import ad.splash.config.SplashAdConfig
import app.util3.StringDecoder
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alex.AlexGromoreInitManager
import com.alex.AlexGromoreUtil
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.ATInitMediation
import com.anythink.core.api.MediationInitCallback
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

/**
 * 用全屏视频广告充当激励视频的适配器
 */
class GromoreFullVideoBidding2RewardVideoAdapter : CustomRewardVideoAdapter() {
    var slotId:String? = null;
    var mATConfig:SplashAdConfig ?= null;
    /**
     * Stays null until the ad's onAdShow fires, then holds the ecpm map built from the shown ad,
     * which getNetworkInfoMap returns.
     */
    @JvmField
    var networkInfo:Map<String,Any?>?=null;
    /**
     * Set only by startBiddingRequest; it decides whether a cached ad is reported as a bidding
     * result or as a plain cache load.
     */
    var isC2SBidding = false;
    @JvmField
    var fullScreenVideoAd: TTFullScreenVideoAd? = null
    override fun destory() {
        fullScreenVideoAd?.mediationManager?.destroy()
    }

    override fun getNetworkInfoMap(): Map<String, Any?>? {
        return networkInfo;
    }

    override fun getNetworkName(): String? {
        return AlexGromoreInitManager.getInstance().networkName
    }

    override fun getNetworkPlacementId(): String? {
       return   slotId
    }

    override fun getNetworkSDKVersion(): String? {
        return AlexGromoreInitManager.getInstance().networkVersion
    }

    /**
     * Returns true only when both the app id and the slot id read from serverExtra are non-empty,
     * and only then builds mATConfig and loads its base params from localExtra. The mATConfig!!
     * uses in onSuccess rely on this.
     */
    fun initAndVerifyRequestParams(context: Context, serverExtra: Map<String, Any>, localExtra: Map<String, Any>):Boolean{
        val appId: String =
            ATInitMediation.getStringFromMap(serverExtra, StringDecoder.decode("", ""))
        slotId =
            ATInitMediation.getStringFromMap(serverExtra, StringDecoder.decode("", ""))
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(slotId)) {
            mATConfig = SplashAdConfig(context, serverExtra);
            mATConfig?.loadBaseParams( localExtra);
            return true
        }
        return false
    }
    /**
     * Ready only when an ad has been cached and its mediation manager reports ready, so it is
     * false before any load completes.
     */
    override fun isAdReady(): Boolean {
        if(fullScreenVideoAd != null){
            if(fullScreenVideoAd!!.mediationManager.isReady()){
                return true
            }
        }
        return false
    }

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>
    ) {
        // A null or non-Activity context fails the load at once, before parameters are read or the
        // SDK is initialised.
        if(context !is Activity){
            notifyATLoadFail("",StringDecoder.decode("", ""));
            return
        }
        val initFlag = initAndVerifyRequestParams(context,serverExtra,localExtra)
        if(!initFlag){
            notifyATLoadFail("",StringDecoder.decode("", ""));
            return
        }
        // Loading starts only in onSuccess; an init failure is passed straight on as a load
        // failure with the SDK's message.
        AlexGromoreInitManager.getInstance()
            .initSDK(context, serverExtra, object : MediationInitCallback {
                override fun onFail(errorMsg: String) {
                    notifyATLoadFail("", errorMsg)
                }
                override fun onSuccess() {
                    val adslotBuilder = AdSlot.Builder()
                        .setCodeId(slotId)
                        .setImageAcceptedSize(mATConfig!!.width, mATConfig!!.height)
                    val mediationSlot = MediationAdSlot.Builder()
                        .setMuted(mATConfig!!.priority==0)
                        .build();
                    adslotBuilder.setMediationAdSlot(mediationSlot);

                    // User id and user data are set only when the config strings are non-empty;
                    // otherwise the slot keeps its defaults.
                    if (!TextUtils.isEmpty(mATConfig!!.iconUrl)) {
                        adslotBuilder.setUserID(mATConfig!!.iconUrl)//用户id
                    }
                    if (!TextUtils.isEmpty(mATConfig!!.imageUrl)) {
                        adslotBuilder.setUserData(mATConfig!!.imageUrl)
                    }
                    val adSlot = adslotBuilder.build()
                    TTAdSdk.getAdManager().createAdNative(context)
                        .loadFullScreenVideoAd(
                            adSlot,
                            FullScreenLoadListener(
                                this@GromoreFullVideoBidding2RewardVideoAdapter,
                            )
                        )
                }

            });
    }
    private class FullScreenLoadListener(private val adapter:GromoreFullVideoBidding2RewardVideoAdapter) :
        TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String) {
            adapter.notifyATLoadFail("$code", message);
        }

        /**
         * Nothing is kept at this point, because the ad is stored only once its video is cached.
         */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            adapter.fullScreenVideoAd = ad;
            // In bidding mode the price is reported on the network request thread instead of
            // signalling a cache load; otherwise the load listener, if one is set, hears
            // onAdCacheLoaded.
            if (adapter.isC2SBidding) {
                adapter.runOnNetworkRequestThread { notifyBidding(adapter) }
            }else{
                if(adapter.mLoadListener!=null){
                    adapter.mLoadListener.onAdCacheLoaded();
                }
            }
        }

        override fun onFullScreenVideoCached() {

        }

        companion object {
            private fun notifyC2SBiddingSuccess(adapter:GromoreFullVideoBidding2RewardVideoAdapter) {
                // The price comes from the cached ad, and the current time in milliseconds, as a
                // string, is passed as the result's second argument, giving each result a distinct
                // string.
                val price = AlexGromoreUtil.getBestPriceInCacheNew(adapter.fullScreenVideoAd)
                adapter.mBiddingListener.onC2SBiddingResultWithCache(
                    ATBiddingResult.success(
                        price,
                        "" + System.currentTimeMillis(),
                        null,
                        adapter.mATConfig!!.currency
                    ), null
                )
            }

            private fun notifyBidding(adapter:GromoreFullVideoBidding2RewardVideoAdapter) {
               notifyC2SBiddingSuccess(adapter);
            }

        }
    }

    override fun show(activity: Activity?) {
        // When no ad is ready, show returns without doing anything and no callbacks fire.
        if(isAdReady()){
            fullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    // The ecpm map is built at show time from the ad actually displayed, replacing
                    // any earlier value.
                    networkInfo = EcpmInfoReader.buildEcpmMap(fullScreenVideoAd)
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayStart();
                    }
                    // The reward is granted right after play start, so it does not depend on the
                    // video completing, and onSkippedVideo adds nothing.
                    if(mImpressionListener != null){
                        mImpressionListener.onReward();
                    }

                }

                override fun onAdVideoBarClick() {
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayClicked();
                    }
                }

                override fun onAdClose() {
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdClosed();
                    }
                }

                override fun onVideoComplete() {
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayEnd();
                    }
                }
                override fun onSkippedVideo() {

                }
            })
            // The interaction listener is attached before showing so that onAdShow and the later
            // events reach it.
            fullScreenVideoAd!!.showFullScreenVideoAd(activity)
        }
    }

    override fun startBiddingRequest(
        context: Context?,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>,
        biddingListener: ATBiddingListener?
    ): Boolean {
        // The flag is set before loading so the cache callback takes the bidding path; true is
        // returned at once, and the result arrives later through mBiddingListener or as a load
        // failure.
        isC2SBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }
}
