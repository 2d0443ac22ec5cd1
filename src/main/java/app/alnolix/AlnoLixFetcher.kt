package app.alnolix

import androidx.core.app.proto.AdSetting
import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cluster.ClusterFacade as ActivityViewModel
import app.logging.LogManager as Logger
import app.network.RequestFlows
import app.network.TypeTokens
import app.signing.CommonParamsProvider
import app.signing.SignedApiClient
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object AlnoLixFetcher {

    fun fetchStrategy(onSuccess: () -> Unit, onFailed: () -> Unit) {
        Logger.log(StringDecoder.decode("", ""))

        val requestBytes = AdSetting.GetAlnoLixRequest.newBuilder()
            .setCommon(CommonParamsProvider.commonParams())
            .build()

        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val bodyBytes = SignedApiClient.postSigned(StringDecoder.decode("", ""), requestBytes)
            val responseType = TypeTokens.of(Response.CommonResponse::class.java)
            val responseCommon = RequestFlows.request("", "", responseType, bodyBytes, responseType)

            responseCommon
                .catch { e ->
                    Logger.log(StringDecoder.decode("", "") + e.message)
                    onFailed()
                }
                .collect(ResponseCollector(onSuccess, onFailed))
        }
    }

    private class ResponseCollector(
        private val onSuccess: () -> Unit,
        private val onFailed: () -> Unit,
    ) : FlowCollector<Response.CommonResponse> {

        override suspend fun emit(value: Response.CommonResponse) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: Response.CommonResponse) {
            if (response.code != 200) {
                Logger.log(StringDecoder.decode("", "") + response.code)
                onFailed()
                return
            }

            Logger.log(StringDecoder.decode("", ""))

            val targetStrategy = try {
                val encryptedStrategy = AdSetting.GetAlnoLixResponse.parseFrom(response.data.value)
                    .strategy

                SignedApiClient.decrypt(encryptedStrategy)
            } catch (e: Exception) {
                onFailed()
                return
            }
            ActivityViewModel.switchStrategy(targetStrategy)
            onSuccess()
        }
    }
}
