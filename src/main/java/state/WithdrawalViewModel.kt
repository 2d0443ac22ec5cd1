/*
 * Loads one page of withdrawal records for the current user: loadRecords builds a protobuf
 * request, posts it through the signed client, and decodes the common response's payload into a
 * record list published through the records state flow.
 */
package state

import android.app.Application

import androidx.core.app.proto.Response
import androidx.core.app.proto.WithdrawalRecordOuterClass
import androidx.lifecycle.viewModelScope

import app.dialog.base.ResourceViewModel
import app.address.list.ClientFactory
import app.address.list.SubscriptionFactory
import app.signing.CommonParamsProvider
import app.signing.SignedApiClient
import app.dialog2.UserRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawalViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Stays null until a response has been parsed; each successful load replaces the whole list
     * rather than appending to it.
     */
    val records = MutableStateFlow<List<WithdrawalRecordOuterClass.WithdrawalRecord>?>(null)
    val pageSize = 50

    fun loadRecords(page: Int) {
        // If no user info is loaded yet, openid is sent as an empty string.
        val req = WithdrawalRecordOuterClass.WithdrawalRecordReq.newBuilder()
            .setCommon(CommonParamsProvider.provide())
            .setOpenid(
                UserRepository.userInfoFlow.value?.openid.orEmpty()
            )
            .setPageNum(page)
            .setPageSize(pageSize)
            .build()

        viewModelScope.launch {
            val json = SignedApiClient.postSigned(
                "",
                req,
            )

            // The same parser is used for both the request and the response type.
            val responseClass = ClientFactory.create(Response.CommonResponse::class.java)

            SubscriptionFactory
                .createSubscription(
                    "",
                    "",
                    responseClass,
                    json,
                    responseClass
                )
                .catch { }
                .collect {
                    // Decodes the common response's payload bytes as the withdrawal-specific
                    // response; because the empty catch above drops upstream errors, a failed load
                    // leaves records at its previous value.
                    val withdrawalRecordResp = WithdrawalRecordOuterClass.WithdrawalRecordResp.parseFrom(it.data.value)
                    records.value = withdrawalRecordResp.listList
                }
        }
    }
}
