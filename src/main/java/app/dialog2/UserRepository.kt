/*
 * Keeps the signed-in user's state in process-wide state flows, seeded from a key-value store when
 * the object first initializes, and exchanges signed protobuf requests with the backend. Each
 * network method builds a request carrying common params and signs it with
 * SignedApiClient.postSigned. It then collects a subscription flow from NetworkClient, treating
 * code 200 as success and handling flow errors in catch. The init block links the parts: each true
 * value emitted by loginStateFlow starts fetchUserInfo, so login and loadEcpmOnce can refresh user
 * info indirectly. Stored values and flow values are written separately, so a change usually has
 * to touch both.
 */
package app.dialog2

import androidx.core.app.proto.El
import androidx.core.app.proto.GetMarketingRisk
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Load
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserLogin
import ads.load.AdLoader
import app.address.list.ClientFactory
import app.address.list.NetworkClient
import app.logging.LogManager
import app.logging.printLog
import kvstore.KeyValueStore as KeyValueStore2
import app.signing.CommonInfo
import app.signing.SignedApiClient
import CyroLix.AnalyticsTracker
import app.util3.StringDecoder as Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

object UserRepository {
    /**
     * Returns the object itself, for callers that go through an instance accessor.
     */
    val instance: UserRepository get() = this

    /**
     * Read from a stored boolean once, at first use; later values come only from login, logout and
     * loadEcpmOnce. StateFlow skips assignments equal to the current value, so setting true while
     * already true does not start another user info fetch.
     */
    val loginStateFlow = MutableStateFlow(
        KeyValueStore2.Default.instance()
            .getBoolean(Strings.decode("", ""), false)
    )

    private val ecpmFetchedKey = Strings.decode("", "")
    private val loginedKey = Strings.decode("", "")
    private val userInfoKey = Strings.decode("", "")
    private val unusedKey = Strings.decode("", "")
    private val ecpmLevelKey = Strings.decode("", "")
    val ecpmLevelFlow = MutableStateFlow(
        KeyValueStore2.Default.instance().getInt(Strings.decode("", ""),0)
    )

    /**
     * Restores the last cached user info bytes at startup, or null when nothing is stored.
     */
    val userInfoFlow = MutableStateFlow(
        KeyValueStore2.Default.instance()
            .getBytes(Strings.decode("", ""), null)
            ?.let { GetUinfo.GetUserInfoResp.parseFrom(it) }
    )

    fun getUserInfo(): GetUinfo.GetUserInfoResp? = userInfoFlow.value
    init {
        // Collects for the process lifetime. StateFlow delivers its current value first, so a
        // login state restored as true triggers a fetch right at startup.
        GlobalScope.launch {
            loginStateFlow.collect { logined ->
                LogManager.logDefault(Strings.decode("", "") + logined)
                if (logined) {
                    // 登录状态变化后，触发拉取用户信息
                    fetchUserInfo(GlobalScope)
                }
            }
        }

    }
    fun getEcpmLevel(): Int {
        return ecpmLevelFlow.value
    }

    /**
     * Clears the stored flag and user info as well as both flows. The false emission only gets
     * logged by the init collector.
     */
    fun logout() {
        KeyValueStore2.Default.instance().putBoolean(loginedKey, false)
        KeyValueStore2.Default.instance().remove(userInfoKey) // 同时清除用户信息
        loginStateFlow.value = false
        userInfoFlow.value = null

    }

    fun isLoggedIn(): Boolean = loginStateFlow.value

    /**
     * Reads the value that loadEcpmOnce writes without updating ecpmLevelFlow, so this and
     * getEcpmLevel can return different numbers.
     */
    fun getSavedEcpmLevel(): Int {
        return KeyValueStore2.Default.instance().getInt(ecpmLevelKey, 0)
    }

    // 清空用户信息
    fun clearUserInfo() {
        // Only removes the stored bytes; userInfoFlow keeps its value until the next successful
        // fetch or a logout.
        KeyValueStore2.Default.instance().remove(userInfoKey)
    }

    // 只发送一次
    fun loadEcpmOnce(ecpm: Int) {
        // The fetched flag is set before the request is sent, so later calls return early even if
        // this request fails. For example, calling with 5 and then 9 stores 5 and sends one
        // request. The catch and non-200 branches write false to a different stored flag.
        val prefs = KeyValueStore2.Default.instance()
        if (prefs.getBoolean(ecpmFetchedKey, false)) {
            return
        }
        KeyValueStore2.Default.instance().putBoolean(ecpmFetchedKey, true)
        KeyValueStore2.Default.instance().putInt(ecpmLevelKey, ecpm)
        GlobalScope.launch(Dispatchers.IO) {
            val req = Load.LoadReq.newBuilder()
                .setCommon(CommonInfo.CommonParamsProvider.params())
                .setEcpm(ecpm)
                .build()
            val request =
                SignedApiClient.postSigned(Strings.decode("", ""), req)

            val response = ClientFactory.forClass(Response.CommonResponse::class.java)
            NetworkClient.SubscriptionFactory.createSubscription("", "", response,
                request,
                response)
                .catch {
                    KeyValueStore2.Default.instance().putBoolean(Strings.decode("", ""), false)
                }
                .collect { response ->
                    if(response.code==200){
                        KeyValueStore2.Default.instance().putBoolean(Strings.decode("", ""), true)
                        val resp = Load.LoadResp.parseFrom(response.data.value.toByteArray())
                        LogManager.logDefault(Strings.decode("", "") +resp)

                        // A logined value of 1 means logged in, and any other value sets the flow
                        // to false. A change to true makes the init collector fetch user info.
                        loginStateFlow.value = resp.logined==1
                    }else{
                        LogManager.logDefault(Strings.decode("", ""))
                        KeyValueStore2.Default.instance().putBoolean(Strings.decode("", ""), false)
                    }

                }
        }
    }

    /**
     * Runs in the caller's scope, so cancelling that scope cancels the request. onRetry fires on a
     * flow error and on a non-200 code. onConfirm fires only after the stored flag and
     * loginStateFlow are set.
     */
    fun login(scope: CoroutineScope, platform: Int, code: String, loginCallback: ActionCallbacks?=null){
        val req= UserLogin.UserLoginReq.newBuilder().setCommon(CommonInfo.CommonParamsProvider.params())
            .setPlatform(platform)
            .setCode(code)
            .build()
        scope.launch {
            val request =
                SignedApiClient.postSigned(Strings.decode("", ""), req)
            val response = ClientFactory.forClass(Response.CommonResponse::class.java)
            NetworkClient.SubscriptionFactory
                .createSubscription("","",response,
                    request, response)
                .catch {
                    loginCallback?.onRetry()
                }
                .collect { response ->
                    if(response.code == 200) {
                        printLog(Strings.decode("", ""))
                        KeyValueStore2.Default.instance().putBoolean(Strings.decode("", ""), true)
                        // Setting true here makes the init collector call fetchUserInfo, unless
                        // the flow was already true.
                        loginStateFlow.value = true
                        loginCallback?.onConfirm()
                    } else {
                        printLog(Strings.decode("", "")+response.code)
                        loginCallback?.onRetry()
                    }
                }
        }
    }

    fun fetchMarketingRisk() {
        // Without cached user info carrying an openid, the method returns before building any
        // request.
        if(userInfoFlow.value?.openid==null){
            return
        }
        val req = GetMarketingRisk.GetMarketingReq.newBuilder()
            .setCommon(CommonInfo.CommonParamsProvider.params())
            .setOpenid(userInfoFlow.value?.openid!!)
            .build()

        GlobalScope.launch {
            val request =
                SignedApiClient.postSigned(Strings.decode("", ""), req)
            val response = ClientFactory.forClass(Response.CommonResponse::class.java)
            NetworkClient.SubscriptionFactory.createSubscription("","",response,
                request, response)
                .catch { }
                .collect { response ->
                    if(response.code == 200) {
                        val resp = GetMarketingRisk.GetMarketingResp.parseFrom(response.data.value.toByteArray())
                    }
                }
        }
    }

    // 调用 fetchEcpmLevel 并更新 StateFlow

    fun fetchEcpmLevel(price: Int, onResult: (level: Int) -> Unit) {

        // Sends the price together with the cached openid, or a blank openid when no user info is
        // cached. Flow errors and non-200 codes are only logged, so onResult is not called in
        // those cases. GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so
        // onResult is not called on the main thread.
        LogManager.logDefault(Strings.decode("", "") + price)
        AnalyticsTracker.logAction(Strings.decode("", ""))
        val req= El.GetEcpmLevelReq.newBuilder()
            .setCommon(CommonInfo.CommonParamsProvider.params())
            .setOpenid(userInfoFlow.value?.openid.orEmpty())
            .setPr(price)
            .build()

        GlobalScope.launch {
            val request =
                SignedApiClient.postSigned(Strings.decode("", ""), req)
            val response = ClientFactory.forClass(Response.CommonResponse::class.java)
            NetworkClient.SubscriptionFactory.createSubscription("", "", response,
                request,
                response)
                .catch { e ->
                    LogManager.logError(Strings.decode("", "") + e)
                }.collect { response ->
                    if(response.code == 200) {
                        AnalyticsTracker.logAction(Strings.decode("", ""))
                        val resp = El.GetEcpmLevelResp.parseFrom(response.data.value.toByteArray())
                        // The also block runs before onResult receives the level, so the stored
                        // value, ecpmLevelFlow and the ad release are already updated when the
                        // callback runs.
                        onResult(resp.level.also {
                            // 存储等级
                            KeyValueStore2.Default.instance().putInt(Strings.decode("", ""), it)
                            ecpmLevelFlow.value = it // 更新 StateFlow
                            LogManager.logDefault(Strings.decode("", "") + it)
                            AdLoader.lazyInstance.releaseAds()
                        })

                    } else {
                        LogManager.logWarn(Strings.decode("", "") + response.msg)
                    }

                }
        }
    }

    /**
     * Sends the openid from the cached user info, so an empty openid goes out when nothing is
     * cached yet, as right after a first login. On success, fetchMarketingRisk and fetchEcpmLevel
     * later read the openid from the refreshed userInfoFlow. onLogout is called on flow errors and
     * non-200 codes, but this method clears no state itself.
     */
    fun fetchUserInfo(scope: CoroutineScope,userInfoCallback: UserInfoCallback?=null){
        LogManager.logDefault(Strings.decode("", ""))

        val req= GetUinfo.GetUserInfoReq.newBuilder().setCommon(CommonInfo.CommonParamsProvider.params())
            .setOpenid(userInfoFlow.value?.openid.orEmpty())
            .build()
        scope.launch {
            val request =
                SignedApiClient.postSigned(Strings.decode("", ""), req)
            val response = ClientFactory.forClass(Response.CommonResponse::class.java)
            NetworkClient.SubscriptionFactory.createSubscription("", "", response,
                request,
                response)
                .catch {
                    userInfoCallback?.onLogout()
                }
                .collect { response ->
                    if(response.code == 200) {
                        LogManager.logDefault(Strings.decode("", ""))
                        // The raw response bytes are stored as-is, so the next startup can rebuild
                        // userInfoFlow from them with the same parseFrom call.
                        KeyValueStore2.Default.instance().putBytes(Strings.decode("", ""), response.data.value.toByteArray())
                        userInfoFlow.value = GetUinfo.GetUserInfoResp.parseFrom(response.data.value.toByteArray())
                        // The callback receives the value just assigned. run makes
                        // onUserInfoLoaded resolve against the callback object.
                        userInfoCallback?.run {
                            checkNotNull(userInfoFlow.value)
                            onUserInfoLoaded(userInfoFlow.value!!)
                        }

                    } else {
                        LogManager.logDefault(Strings.decode("", ""))
                        userInfoCallback?.onLogout()
                    }

                }
        }
    }
}
