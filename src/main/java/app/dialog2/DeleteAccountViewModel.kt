/*
 * Sends an account-deletion request and exposes a fixed list of four function entries.
 * deleteAccount builds a protobuf request from the common parameters and the current user's
 * openid, then sends it inside viewModelScope. When a response arrives with code 200, the wrapped
 * bytes are parsed into AccountDelResp and stored in deleteResult. Observers read deleteResult,
 * which stays null until such a response arrives. The functions flow starts out holding the
 * default list.
 */
package app.dialog2

import android.app.Application
import androidx.core.app.proto.AccountDel
import androidx.core.app.proto.Response
import androidx.lifecycle.viewModelScope
import app.dialog.base.AppResources
import app.dialog.base.ResourceViewModel
import app.http.createSubscription
import app.http.responseTypeOf
import app.network.CommonParamsProvider
import app.network.NetworkClient
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DeleteAccountViewModel(application: Application) : ResourceViewModel(application) {
    
    /**
     * Null until a code-200 response is parsed; each later successful call replaces the value.
     */
    val deleteResult = MutableStateFlow<AccountDel.AccountDelResp?>(null)
    
    @get:JvmName("defaultFunctionsValue")
    private val defaultFunctions by lazy {
        listOf(
            FunctionItem(
                functionNameRes = AppResources.FunctionNames.NAME_1,
                functionIconRes = AppResources.FunctionIcons.ICON_1,
                functionCode = FunctionCodes.CODE_1
            ),
            FunctionItem(
                functionNameRes = AppResources.FunctionNames.NAME_2,
                functionIconRes = AppResources.FunctionIcons.ICON_2,
                functionCode = FunctionCodes.CODE_2
            ),
            FunctionItem(
                functionNameRes = AppResources.FunctionNames.NAME_3,
                functionIconRes = AppResources.FunctionIcons.ICON_3,
                functionCode = FunctionCodes.CODE_3
            ),
            FunctionItem(
                functionNameRes = AppResources.FunctionNames.NAME_4,
                functionIconRes = AppResources.FunctionIcons.ICON_4,
                functionCode = FunctionCodes.CODE_4
            )
        )
    }
    /**
     * Reads defaultFunctions during construction, so it must stay declared below that lazy
     * property, whose delegate is not yet initialized before its own declaration runs.
     */
    val functions = MutableStateFlow<List<FunctionItem>>(getDefaultFunctions())
    
    fun getDefaultFunctions(): List<FunctionItem> {
        return defaultFunctions
    }
    
    fun deleteAccount() {
        // The request is built on the calling thread, before the coroutine starts.
        val request = AccountDel.AccountDelReq.newBuilder()
            .setCommon(CommonParamsProvider.getCommonParams())
            .setOpenid(UserRepository.userInfoFlow.value?.openid)
            .build()
        
        // The coroutine is cancelled when the view model is cleared, so a late response is then
        // dropped.
        viewModelScope.launch {
            val requestBody = NetworkClient.buildRequest(StringDecoder.decode("", ""), request)
            val responseType = responseTypeOf(Response.CommonResponse::class.java)
            // Responses with any code other than 200 leave deleteResult unchanged.
            createSubscription<Response.CommonResponse>(
                "",
                "",
                responseType,
                requestBody,
                responseType
            ).catch { e ->
                
            }.collect { response ->
                // The common response wraps the serialized delete-account result
                if (response.code == 200) deleteResult.value = AccountDel.AccountDelResp.parseFrom(response.data.value)
            }
        }
    }
}
