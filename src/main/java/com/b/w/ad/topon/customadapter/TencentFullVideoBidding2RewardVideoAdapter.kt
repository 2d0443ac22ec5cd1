/*
 * Adapts a full-screen interstitial video from the network SDK to the mediation layer's
 * rewarded-video adapter contract. loadCustomNetworkAd reads the ids from serverExtra and
 * initializes the SDK through AdManagerProvider. It then either hands the load to GDTATAdapter via
 * thirdPartyLoad or builds a UnifiedInterstitialAD itself. An anonymous listener turns SDK
 * callbacks into load, bidding and impression events. When startBiddingRequest has set
 * isExtraLoad, ad receipt reports the eCPM to mBiddingListener instead of signalling data loaded.
 * show attaches this adapter as the media listener so video callbacks reach the impression
 * listener, and destory releases the ad.
 */
package com.b.w.ad.topon.customadapter

import ad.splash.config.AdBidNotice
import app.util3.StringDecoder
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBidRequestInfoListener
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.ATInitMediation
import com.anythink.core.api.MediationInitCallback
import com.anythink.network.gdt.GDTATAdapter
import com.anythink.network.gdt.GDTATInitManager
import com.anythink.network.gdt.GDTDownloadFirmInfo
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import java.lang.ref.WeakReference

class TencentFullVideoBidding2RewardVideoAdapter : CustomRewardVideoAdapter(),
    UnifiedInterstitialMediaListener {

    /**
     * The current SDK ad, replaced on every load. Load callbacks, show, isAdReady and both
     * download-confirm listeners read it when they run. It is null before the first load and after
     * destory.
     */
    var unifiedInterstitialAD: UnifiedInterstitialAD? = null
    var appId: String? = null
    var unitId: String? = null

    /**
     * Token read from serverExtra. When it is non-empty and this is not a bidding load, the ad is
     * built with it instead of with load params.
     */
    var payload: String? = null

    /**
     * Read from localExtra with a default of false. When true, onADReceive installs a
     * download-confirm listener that forwards the confirmation to the impression listener.
     */
    var adClickConfirmStatus: Boolean = false
    /**
     * Set only by startBiddingRequest and never cleared in this class. Once true, every later load
     * of this instance reports a bid instead of load success and ignores payload.
     */
    var isExtraLoad: Boolean = false


    var TAG = "GDTATInterstitialAdapter"

    /**
     * Needs an Activity and fails the load at once otherwise. It builds the callback listener,
     * creates the ad, applies fixed video options and starts loading. Results arrive only through
     * the listener's callbacks, never as a return value.
     */
    fun loadAdWithLocalExtra(

        context: Context?,

        serverExtra: Map<String, Any>?,

        localExtra: Map<String, Any>?

    ) {
        adClickConfirmStatus = ATInitMediation.getBooleanFromMap(

            localExtra,
            StringDecoder.decode(
                "",
                ""
            ),

            false
        )

        if (context !is Activity) {

            notifyATLoadFail(

                "",
                StringDecoder.decode(

                    "",

                    ""
                )
            )

            return

        }

        // The callbacks read unifiedInterstitialAD when they run, not when they are created, so
        // they always see the ad currently held by the adapter.
        val interstitialADListener = object : UnifiedInterstitialADListener {

            override fun onADLeftApplication() {


            }

            override fun onADOpened() {


            }

            override fun onADClicked() {

                mImpressionListener?.onRewardedVideoAdPlayClicked()

            }

            override fun onADExposure() {

                // Any Throwable from exposure binding is swallowed so the impression callbacks
                // below still fire. The WeakReference lets the ad be collected even if the binding
                // keeps the reference.
                try {

                    AdManagerProvider
                        .manager
                        .format()
                        .bindExposure(
                            getTrackingInfo().t(),
                            WeakReference(unifiedInterstitialAD)
                        )

                } catch (_: Throwable) {

                }


                // Exposure is reported to the impression listener as playback start, then as
                // reward, in that order.
                mImpressionListener?.onRewardedVideoAdPlayStart()

                mImpressionListener?.onReward()

            }

            override fun onADClosed() {

                mImpressionListener?.onRewardedVideoAdClosed()

                // The SDK ad is destroyed on close, but the field keeps the reference until
                // destory or the next load replaces it.
                unifiedInterstitialAD?.destroy()

            }

            override fun onADReceive() {

                unifiedInterstitialAD?.apply {

                    // This must run on receipt, because the ad object only exists once the
                    // constructor below has returned.
                    if (adClickConfirmStatus) {

                        this.setDownloadConfirmListener(

                            ExtraLoadDownloadConfirmListener(
                                adapter = this@TencentFullVideoBidding2RewardVideoAdapter
                            )

                        )

                    }

                }

                // In a bidding request the eCPM is reported instead of the load result
                if (isExtraLoad) {

                    // In bidding mode the method returns after this block whether or not a bid was
                    // reported, so onAdDataLoaded is never called for a bidding load.
                    val adapter = this@TencentFullVideoBidding2RewardVideoAdapter

                    val bidListener = adapter.mBiddingListener

                    if (bidListener != null && unifiedInterstitialAD != null) {

                        // The SDK eCPM is passed on unchanged as RMB cents, for example 350
                        // becomes 350.0. The bid id is the current time in milliseconds as a
                        // string.
                        val ecpm = unifiedInterstitialAD!!.ecpm

                        val notice = AdBidNotice(
                            unifiedInterstitialAD
                        )

                        adapter.mBiddingListener?.onC2SBiddingResultWithCache(

                            ATBiddingResult.success(

                                ecpm.toDouble(),

                                System.currentTimeMillis().toString(),

                                notice,

                                ATAdConst.CURRENCY.RMB_CENT

                            ), null

                        )

                    }

                    return

                }

                // Only a non-bidding load reaches here. onRenderSuccess later signals that the
                // cache is loaded.
                mLoadListener?.onAdDataLoaded()

            }

            override fun onNoAD(adError: AdError) {

                // The SDK error code is passed as a string together with the SDK message.
                this@TencentFullVideoBidding2RewardVideoAdapter
                    .notifyATLoadFail(
                        adError.errorCode.toString(),
                        adError.errorMsg
                    )

            }

            override fun onVideoCached() {


            }

            override fun onRenderSuccess() {

                // Fires in bidding mode too, after the bid result has been reported.
                mLoadListener?.onAdCacheLoaded()

            }

            override fun onRenderFail() {

                notifyATLoadFail(

                    "",
                    StringDecoder.decode(

                        "",

                        ""
                    )
                )

            }
        }

        // A non-empty payload selects the token constructor only outside bidding. A bidding load,
        // or one without a payload, uses load params from AdManagerProvider instead.
        if (!TextUtils.isEmpty(payload) && !isExtraLoad) {

            unifiedInterstitialAD = UnifiedInterstitialAD(
                context,
                unitId,
                interstitialADListener,
                null,
                payload
            )

        } else {

            unifiedInterstitialAD = UnifiedInterstitialAD(
                context,
                unitId,
                interstitialADListener
            )

            val manager = AdManagerProvider.manager

            unifiedInterstitialAD!!.setLoadAdParams(

                manager
                    .loadAdParams(serverExtra)
            )

        }

        unifiedInterstitialAD?.apply {

            // These video options are fixed and independent of serverExtra: autoplay policy 1,
            // unmuted in the player and on the detail page.
            setVideoOption(

                VideoOption.Builder()

                    .setAutoPlayPolicy(1)

                    .setAutoPlayMuted(false)

                    .setDetailPageMuted(false)

                    .build()

            )

            loadFullScreenAD()

        }


    }
    /**
     * Entry point for a normal load, and also for a bidding load through startBiddingRequest. Both
     * appId and unitId must be non-empty. The actual load starts only after asynchronous SDK init
     * succeeds, and an init failure passes its message on as the load error.
     */
    override fun loadCustomNetworkAd(
        context: Context,
        serverExtra: Map<String, Any>,
        localParam: Map<String, Any>?
    ) {

        // Must run first, because the emptiness check and the later ad construction both read the
        // fields it sets.
        readServerExtra(serverExtra)

        // TextUtils.isEmpty treats null and an empty string alike, so a missing key also fails the
        // load here.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {

            notifyATLoadFail(
                "",
                StringDecoder.decode(
                    "",
                    ""
                )
            )

            return

        }

        AdManagerProvider
            .manager
            .format()
            .initSDK(
                context,
                serverExtra,

                object : MediationInitCallback {

                    override fun onSuccess() {

                        // A mixed-format type of 0 delegates the whole load to GDTATAdapter. Any
                        // other value uses this adapter's own interstitial load.
                        if (getMixedFormatAdType() == 0) {

                            thirdPartyLoad(
                                GDTATAdapter(),
                                context,
                                serverExtra,
                                localParam
                            )

                        } else {

                            loadAdWithLocalExtra(
                                context,
                                serverExtra,
                                localParam
                            )

                        }

                    }

                    override fun onFail(msg: String) {

                        notifyATLoadFail("", msg)

                    }

                }

            )

    }

    /**
     * Overwrites appId, unitId and payload from serverExtra on every call, so nothing from an
     * earlier load survives.
     */
    fun readServerExtra(serverExtra: Map<String, Any>?) {

        appId = ATInitMediation.getStringFromMap(
            serverExtra,
            StringDecoder.decode(
                "",
                ""
            )
        )

        unitId = ATInitMediation.getStringFromMap(
            serverExtra,
            StringDecoder.decode(
                "",
                ""
            )
        )



        payload = ATInitMediation.getStringFromMap(

            serverExtra,

            StringDecoder.decode(

                "",

                ""
            )
        )

    }

    /**
     * Reads a muted flag (default 0), an autoplay policy (default 1) and a maximum duration
     * (default -1), and acts only if an ad already exists. A muted value of 1 mutes both autoplay
     * and the detail page, and any other value leaves both unmuted. A duration of -1 leaves the
     * SDK's own limit unchanged.
     */
    fun applyVideoOptions(serverExtra: Map<String, Any>?) {

        val muted = ATInitMediation.getIntFromMap(
            serverExtra,
            StringDecoder.decode(
                "",
                ""
            ),
            0
        )

        val autoPlay = ATInitMediation.getIntFromMap(
            serverExtra,
            StringDecoder.decode(
                "",
                ""
            ),
            1
        )

        val maxVideoDuration = ATInitMediation.getIntFromMap(
            serverExtra,
            StringDecoder.decode(
                "",
                ""
            ),
            -1
        )

        if (unifiedInterstitialAD != null) {

            val option = VideoOption.Builder()
                .setAutoPlayMuted(muted == 1)

                .setDetailPageMuted(

                    if (muted == 1) {

                        true

                    } else {

                        false

                    }

                )

                .setAutoPlayPolicy(autoPlay)

                .build()

            unifiedInterstitialAD!!.setVideoOption(option)

            if (maxVideoDuration != -1) {

                unifiedInterstitialAD!!.setMaxVideoDuration(maxVideoDuration)

            }

        }

    }

    /**
     * The media listener is set before showing so that video start, completion and error reach
     * this adapter. A null activity skips the show, but the log line is still written.
     */
    override fun show(activity: Activity?) {

        unifiedInterstitialAD?.apply {

            this.setMediaListener(this@TencentFullVideoBidding2RewardVideoAdapter)

            activity?.let {

                this.showFullScreenAD(it)

            }

            Log.e(

                TAG,

                StringDecoder.decode(

                    "",

                    ""

                )

            )

        }

    }


    override fun getMediationInitManager(): ATInitMediation? {

        return AdManagerProvider.manager.format()

    }

    /**
     * Stores unitId so getNetworkPlacementId can report it before any load, then passes the
     * request to the format manager.
     */
    override fun getBidRequestInfo(
        applicationContext: Context,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>?,
        bidRequestInfoListener: ATBidRequestInfoListener?
    ) {

        unitId = ATInitMediation.getStringFromMap(
            serverExtra,
            StringDecoder.decode(
                "",
                ""
            )
        )

        AdManagerProvider
            .manager
            .format()
            .requestBidInfo(applicationContext, serverExtra, localExtra, bidRequestInfoListener)

    }

    override fun getNetworkSDKVersion(): String? {

        return GDTATInitManager.getInstance().getNetworkVersion()

    }

    override fun getNetworkPlacementId(): String? {

        return unitId

    }

    override fun getNetworkName(): String? {

        return GDTATInitManager.getInstance().getNetworkName()

    }

    /**
     * The media listener is cleared before destroy so no video callback reaches this adapter
     * afterwards. The field is then nulled, which makes isAdReady false.
     */
    override fun destory() {

        if (unifiedInterstitialAD != null) {

            unifiedInterstitialAD?.setMediaListener(null)

            unifiedInterstitialAD?.destroy()

            unifiedInterstitialAD = null

        }

    }

    override fun isAdReady(): Boolean {

        // False when no ad exists. Otherwise it follows the SDK's isValid flag.
        return unifiedInterstitialAD?.isValid ?: false

    }

    override fun onVideoInit() {


    }

    override fun onVideoLoading() {


    }

    override fun onVideoReady(videoDuration: Long) {


    }

    override fun onVideoStart() {

        // Playback start can also be reported from onADExposure, so the impression listener may
        // receive it twice.
        mImpressionListener?.onRewardedVideoAdPlayStart()

    }

    override fun onVideoPause() {


    }

    override fun onVideoComplete() {

        mImpressionListener?.onRewardedVideoAdPlayEnd()

    }

    override fun onVideoError(adError: AdError) {

        // The integer error code is turned into a string by concatenation, for example 5004
        // becomes "5004".
        mImpressionListener?.onRewardedVideoAdPlayFailed(

            "" + adError.errorCode,

            adError.errorMsg

        )

    }

    override fun onVideoPageOpen() {


    }

    override fun onVideoPageClose() {


    }

    /**
     * Sets the bidding flag and then runs the normal load. The bid result is delivered later
     * through mBiddingListener in onADReceive. Returning true tells the caller the request was
     * started.
     */
    override fun startBiddingRequest(
        context: Context,
        serverExtra: Map<String, Any>,
        extraLocal: Map<String, Any>?,
        listener: ATBiddingListener?
    ): Boolean {

        isExtraLoad = true

        loadCustomNetworkAd(

            context,

            serverExtra,

            extraLocal

        )

        return true

    }

    /**
     * Packs the confirm URL, scene and SDK callback into GDTDownloadFirmInfo and forwards them to
     * the impression listener. Once destory has nulled the ad, the confirmation is dropped.
     */
    private class ExtraLoadDownloadConfirmListener(
        private val adapter: TencentFullVideoBidding2RewardVideoAdapter
    ) : DownloadConfirmListener {


        override fun onDownloadConfirm(
            activity: Activity?,
            scenes: Int,
            confirmInfoUrl: String?,
            callBack: DownloadConfirmCallBack?
        ) {

            adapter.unifiedInterstitialAD?.apply {

                val downloadFirmInfo =

                    GDTDownloadFirmInfo()

                downloadFirmInfo.appInfoUrl = confirmInfoUrl

                downloadFirmInfo.scenes = scenes

                downloadFirmInfo.confirmCallBack = callBack

                adapter.mImpressionListener?.onDownloadConfirm(

                    activity,

                    downloadFirmInfo

                )

            }

        }

    }

    /**
     * Behaves the same as ExtraLoadDownloadConfirmListener and is the one installed by the loadAd
     * path.
     */
    private class InterstitialLoadDownloadConfirmListener(
        private val adapter: TencentFullVideoBidding2RewardVideoAdapter
    ) : DownloadConfirmListener {


        override fun onDownloadConfirm(
            activity: Activity?,
            scenes: Int,
            confirmInfoUrl: String?,
            callBack: DownloadConfirmCallBack?
        ) {

            adapter.unifiedInterstitialAD?.apply {

                val downloadFirmInfo =

                    GDTDownloadFirmInfo()

                downloadFirmInfo.appInfoUrl = confirmInfoUrl

                downloadFirmInfo.scenes = scenes

                downloadFirmInfo.confirmCallBack = callBack

                adapter.mImpressionListener?.onDownloadConfirm(

                    activity,

                    downloadFirmInfo

                )

            }

        }

    }

    /**
     * Follows the same flow as loadAdWithLocalExtra but does not read localExtra.
     * adClickConfirmStatus therefore keeps whatever value an earlier load set.
     */
    fun loadAd(context: Context?, serverExtra: Map<String, Any>?) {

        when(context){

            !is Activity -> {

                notifyATLoadFail(

                    "",

                    StringDecoder.decode(

                        "",

                        ""

                    )

                )

                return

            }

        }

        val interstitialADListener = object : UnifiedInterstitialADListener {

            override fun onADLeftApplication() {


            }

            override fun onADOpened() {


            }

            override fun onADClicked() {

                mImpressionListener?.onRewardedVideoAdPlayClicked()

            }

            override fun onADExposure() {

                try {

                    AdManagerProvider
                        .manager
                        .format()
                        .bindExposure(
                            getTrackingInfo().t(),
                            WeakReference(unifiedInterstitialAD)
                        )

                } catch (_: Throwable) {

                }


                mImpressionListener?.onRewardedVideoAdPlayStart()

                mImpressionListener?.onReward()

            }

            override fun onADClosed() {

                mImpressionListener?.onRewardedVideoAdClosed()

                unifiedInterstitialAD?.destroy()

            }

            override fun onADReceive() {

                unifiedInterstitialAD?.apply {

                    if (adClickConfirmStatus) {

                        val adConfirmListener =

                            InterstitialLoadDownloadConfirmListener(
                                this@TencentFullVideoBidding2RewardVideoAdapter
                            )

                        this.setDownloadConfirmListener(
                            adConfirmListener
                        )

                    }

                }

                // In a bidding request the eCPM is reported instead of the load result
                if (isExtraLoad) {

                    val adapter =
                        this@TencentFullVideoBidding2RewardVideoAdapter

                    val bidListener = adapter.mBiddingListener

                    // With no bidding listener the apply block is skipped, but the return below
                    // still prevents onAdDataLoaded.
                    bidListener?.apply {

                        if (unifiedInterstitialAD != null) {

                            val ecpm =
                                unifiedInterstitialAD!!.ecpm

                            val notice = AdBidNotice(
                                unifiedInterstitialAD
                            )

                            adapter.mBiddingListener?.apply {

                                this.onC2SBiddingResultWithCache(

                                    ATBiddingResult.success(

                                        ecpm.toDouble(),

                                        System.currentTimeMillis()
                                            .toString(),

                                        notice,

                                        ATAdConst.CURRENCY.RMB_CENT

                                    ), null

                                )

                            }

                            // Returning here only ends the apply block's enclosing callback after
                            // a bid is reported. The return below covers the case where nothing
                            // was reported.
                            return

                        }

                    }

                    return

                }

                mLoadListener?.onAdDataLoaded()

            }

            override fun onNoAD(adError: AdError) {

                this@TencentFullVideoBidding2RewardVideoAdapter
                    .notifyATLoadFail(

                        adError.errorCode.toString(),

                        adError.errorMsg

                    )

            }

            override fun onVideoCached() {


            }

            override fun onRenderSuccess() {

                mLoadListener?.onAdCacheLoaded()

            }

            override fun onRenderFail() {

                notifyATLoadFail(

                    "",

                    StringDecoder.decode(

                        "",

                        ""

                    )

                )

            }
        }

        if (!TextUtils.isEmpty(payload) && !isExtraLoad) {

            // The cast is redundant after the Activity check above. The payload constructor is
            // used only outside bidding.
            unifiedInterstitialAD = UnifiedInterstitialAD(

                context as Activity?,

                unitId,

                interstitialADListener,

                null,

                payload

            )

        } else {

            unifiedInterstitialAD = UnifiedInterstitialAD(

                context as Activity?,

                unitId,

                interstitialADListener

            )

            AdManagerProvider
                .manager
                .apply{

                this.format()

                // Load params come from the shared manager and are built from the same serverExtra
                // passed to this load.
                unifiedInterstitialAD!!.setLoadAdParams(this.loadAdParams(serverExtra))

            }

        }

        unifiedInterstitialAD?.apply {

            setVideoOption(

                VideoOption.Builder()

                    .setAutoPlayPolicy(1)

                    .setAutoPlayMuted(false)

                    .setDetailPageMuted(false)

                    .build()

            )

            // Starts the asynchronous load. The listener above reports receipt, rendering or
            // failure.
            loadFullScreenAD()

        }


    }
}
