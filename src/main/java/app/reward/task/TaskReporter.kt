/*
 * Sends reward task reports to the server as signed protobuf requests, then turns the reply into a
 * callback and a wallet update. reportTask builds a TaskReportRequest from the common params, the
 * server time and the ad details, with nulls replaced by empty strings or zero. It posts the
 * request through ApiClient.postSigned and collects the response flow. On a 200 reply it reads the
 * first reward amount, reports it on the main dispatcher and adds it to WalletManager.cashFlow;
 * any other code goes to onError. reportTaskWithoutAd reuses that path with no ad details, and
 * reportPreTask sends a pre-report whose reply is ignored.
 */
package app.reward.task

import app.dialog2.UserRepository
import app.http.requestFlow
import app.http.responseTypeOf
import app.protocol.ConfigRepository.TimeHelper
import app.reward.WalletManager
import app.signing.ApiClient
import app.signing.CommonParamsProvider
import app.util3.StringDecoder
import androidx.core.app.proto.Response
import androidx.core.app.proto.RewardAmount
import androidx.core.app.proto.RewardAmountPre
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

object TaskReporter {
    /**
     * Returns at once, because all the work runs in a coroutine launched on the caller's scope;
     * cancelling that scope also cancels the report and any pending callbacks.
     */
    fun reportTask(
        uuid: String?,
        taskId: String,
        slotId: Int?,
        platformId: Int?,
        adId: String?,
        price: Long?,
        adActivityTime: Long?,
        taskCheckCallback: TaskCallback?,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            val commonParams = CommonParamsProvider.commonParams();
            val req = RewardAmount.TaskReportRequest.newBuilder()
                .setCommon(commonParams)
                .setTs(TimeHelper.currentServerTime() / 1000)
                .setUuid(uuid ?: "")
                .setSlotid(slotId ?: 0)
                .setPfid(platformId ?: 0)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0)
                .setTaskNo(taskId)
            // The open id comes from the user info snapshot at send time; with no user loaded, an
            // empty string is sent.
            val openId = UserRepository.userInfoFlow.value?.openid
            val request = req.setOpenId(openId ?: "").setTst(adActivityTime ?: 0).build()
                ApiClient.postSigned(StringDecoder.decode("", ""), request)
                    .let {
                        val responseType = responseTypeOf(Response.CommonResponse::class.java)
                        // If the flow fails, the callback gets code 99999; unlike the other
                        // callbacks, this one runs directly in the collecting coroutine rather
                        // than through Dispatchers.Main.
                        requestFlow("", "", responseType, it, responseType).catch {
                            taskCheckCallback?.onError(99999, StringDecoder.decode("", ""))
                        }.collect {
                            if (it.code == 200) {
                                var reward = 0L
                                try {
                                    // Only the first entry of rdList is read; an empty list or
                                    // unparsable data throws, the exception is swallowed below,
                                    // and reward stays 0, so a 200 reply can still report 0.
                                    reward = RewardAmount.RewardAmountResponse.parseFrom(it.data.value.toByteArray()).rdList.get(0).amount
                                } catch (e: Exception) {
                                    // a missing or malformed reward counts as 0
                                }

                                 coroutineScope.launch(Dispatchers.Main){
                                     taskCheckCallback?.onReward(reward)
                                 }
                                // The wallet flow is updated without waiting for the onReward
                                // launch, so observers may see the new balance before the callback
                                // runs.
                                WalletManager.cashFlow.value += reward.toInt()
                              } else {
                                 // A non-200 reply passes the server's code and message to onError
                                 // on the main dispatcher.
                                 coroutineScope.launch(Dispatchers.Main){
                                     taskCheckCallback?.onError(it.code, it.msg)
                                 }
                            }
                        }
                    }
        }


    }

    fun reportTaskWithoutAd(
        taskId: String,
        taskCheckCallback: TaskCallback?,
        coroutineScope: CoroutineScope
    ) {
        // The request then carries empty strings for the uuid and ad id, and zeros for the slot,
        // platform, price and activity time.
        reportTask(null, taskId, null, null, null, 0L, 0L, taskCheckCallback, coroutineScope)
    }


    fun reportPreTask(
        taskId: String,
        slotId: Int,
        platformId: Int,
        adId: String?,
        price: Long?,
    ) {
        // Runs on GlobalScope, so it is not tied to any caller's lifecycle and has no callback.
        GlobalScope.launch {
            val commonParams = CommonParamsProvider.commonParams();
            val req = RewardAmountPre.TaskReportPreRequest.newBuilder()
                .setCommon(commonParams)
                .setSlotid(slotId)
                .setPfid(platformId)
                .setPfadid(adId ?: "")
                .setPr(price ?: 0)
                .setTaskNo(taskId)
            val openId = UserRepository.userInfoFlow.value?.openid
            val request = req.setOpenId(openId ?: "").build()

                ApiClient.postSigned(StringDecoder.decode("", ""), request)
                    .let {
                        val responseType = responseTypeOf(Response.CommonResponse::class.java)
                        // Both the reply and any failure are collected and discarded.
                        requestFlow("", "", responseType, it, responseType).catch {
                        }.collect {
                        }
                    }
        }


    }
}
