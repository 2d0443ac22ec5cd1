/*
 * Holds the reward wallet state in one process-wide object. Cash, pending and withdraw amounts
 * live in MutableStateFlows that are seeded from KeyValueStore when the object first loads, while
 * the cached cash value and the flags are read and written straight through KeyValueStore. start()
 * is the entry point: guarded by the initialized flag, it launches coroutines in the process
 * lifecycle scope that fetch the payment policy into configs, upload app and user identifiers, and
 * upload withdraw values as withdrawFlow changes. It also subscribes to login, logout and cash
 * events, which refetch the policy, clear configs or shrink the cached cash. withdraw() and
 * fetchWalletConfig() build signed protobuf requests and report their results through the caller's
 * callbacks.
 */
package app.reward

import Prefs2.KeyValueStore
import app.util3.StringDecoder
import app.dialog2.UserRepository
import app.address.list.NetworkClient
import app.signing.CommonInfo
import CyroLix.AnalyticsTracker as AnalyticsCenter
import app.util2.AppEnv
import app.signing.SignedApiClient
import analytics.AnalyticsSink
import app.api.ApiRequests
import calls.asFlow
import eventbus.ServiceLocator as AppScopeProvider
import eventbus.EventBus as EventHub
import events.LoginEvent
import events.LogoutEvent
import notices.CashEvent
import settings.RewardSettings
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.app.proto.GetPaymentPolicy
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Wallet and cash manager for reward system:
 * - Loads wallet config from remote
 * - Tracks cash balance and state flows
 */
object WalletManager {
    /**
     * Returns the object itself, giving Java-style callers a singleton accessor.
     */
    val instance: WalletManager get() = this
    val packageNameKey = StringDecoder.decode("", "")
    val cachedTimeKey = StringDecoder.decode("", "")

    val uploadEnabledKey = StringDecoder.decode("", "")
    val autoWithdrawEnabledKey = StringDecoder.decode("", "")
    val unusedKey = StringDecoder.decode("", "")

    val userIdKey = StringDecoder.decode("", "")


    // --- Wallet data ---
    private var configs: List<WalletConfig>? = null
    /**
     * Seeded once from KeyValueStore when WalletManager is first touched; later writes to the
     * store do not reach this flow, and no code in this object writes the flow back to the store.
     */
    @JvmField val cashFlow = MutableStateFlow(KeyValueStore.get().getInt(StringDecoder.decode("", ""), 0))
    @JvmField val pendingFlow = MutableStateFlow(KeyValueStore.get().getInt(StringDecoder.decode("", ""), 0))
    /**
     * Private, so only this object can set it; start() collects it and uploads each distinct value
     * it holds, beginning with the stored one.
     */
    private val withdrawFlow = MutableStateFlow(KeyValueStore.get().getInt(StringDecoder.decode("", ""), 0))

    // Cached cash snapshot stored in KeyValueStore
    val cachedCashKey: String = StringDecoder.decode("", "")
    

    fun getPendingFlow() = pendingFlow
    fun getMaxRetries() = 5
    /**
     * Null before the first successful config fetch, after a logout, or when the server sent no
     * tiers.
     */
    val firstConfig: WalletConfig? get() = configs?.firstOrNull()
    fun getFirstCallback() = firstConfig
    /**
     * Reads the cached cash and returns it; the stored value is left as is.
     */
    fun flushCachedValues(): Int = getCachedCash()

    // the withdraw toast is shown once
    private val toastShownKey = StringDecoder.decode("", "")
    /**
     * True until markToastShown() writes the flag; an unset key counts as not shown.
     */
    fun shouldShowToast() = !KeyValueStore.get().getBoolean(toastShownKey, false)
    fun markToastShown() { KeyValueStore.get().putBoolean(toastShownKey, true) }
    fun getCashFlow() = cashFlow
    fun getWithdrawFlow() = withdrawFlow

    /**
     * Lowers the cached cash by 5 and clamps at zero, so 12 becomes 7 and 3 becomes 0; the cash
     * flows are not touched. It runs for each CashEvent once start() has been called.
     */
    fun saveCashSnapshot() {
        val db = KeyValueStore.get()
        val current = getCachedCash()
        db.putInt(cachedCashKey, (current - 5).coerceAtLeast(0))
    }

    fun getCachedCash(): Int = KeyValueStore.get().getInt(cachedCashKey, 0)
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getCachedCash() function,
     * which would otherwise have the same signature.
     */
    @get:JvmName("cachedCashValue")
    val cachedCash: Int get() = getCachedCash()
    // the coins balance and the coins waiting to be withdrawn, as some callers name them
    val coins get() = cashFlow
    val pending get() = pendingFlow

    /**
     * Zero when no time has been stored.
     */
    fun getCachedTime() = KeyValueStore.get().getLong(cachedTimeKey, 0L)

    /**
     * Sends the package name, the openid (empty when no user is logged in) and the analytics user
     * id as request params, and drops whatever the response flow emits. It needs appContext to be
     * set, or the !! throws.
     */
    suspend fun uploadInfo() {
        val json = org.json.JSONObject().apply {
            put(StringDecoder.decode("", ""), AppEnv.AppContextHolder.appContext!!.packageName)
            put(StringDecoder.decode("", ""), UserRepository.userInfoFlow.value?.openid ?: "")
            put(StringDecoder.decode("", ""), AnalyticsSink.getInstance().preferences().getUserId())
        }
        ApiRequests.ApiRequest.instance.newRequest(StringDecoder.decode("", ""))
            .withParam(StringDecoder.decode("", ""), AppEnv.AppContextHolder.appContext!!.packageName)
            .withParam(StringDecoder.decode("", ""), UserRepository.userInfoFlow.value?.openid ?: "")
            .withParam(StringDecoder.decode("", ""), AnalyticsSink.getInstance().preferences().getUserId())
            .asFlow(NetworkClient.ClientFactory.get(String::class.java))
            .collect {
                // Fire and forget
            }
    }

    /**
     * Same request as uploadInfo() with one more param: a JSON object string with a single field
     * holding localCash, so a localCash of 40 sends a one-field object whose value is 40.
     */
    suspend fun uploadWithdrawInfo(localCash: Int) {
        val json = org.json.JSONObject().apply {
            put(StringDecoder.decode("", ""), AppEnv.AppContextHolder.appContext!!.packageName)
            put(StringDecoder.decode("", ""), UserRepository.userInfoFlow.value?.openid ?: "")
            put(StringDecoder.decode("", ""), AnalyticsSink.getInstance().preferences().getUserId())
            put(StringDecoder.decode("", ""), org.json.JSONObject().apply {
                put(StringDecoder.decode("", ""), localCash)
            }.toString())
        }
        ApiRequests.ApiRequest.instance.newRequest(StringDecoder.decode("", ""))
            .withParam(StringDecoder.decode("", ""), AppEnv.AppContextHolder.appContext!!.packageName)
            .withParam(StringDecoder.decode("", ""), UserRepository.userInfoFlow.value?.openid ?: "")
            .withParam(StringDecoder.decode("", ""), AnalyticsSink.getInstance().preferences().getUserId())
            .withParam(StringDecoder.decode("", ""), org.json.JSONObject().apply {
                put(StringDecoder.decode("", ""), localCash)
            }.toString())
            .asFlow(NetworkClient.ClientFactory.get(String::class.java))
            .collect {}
    }

    /**
     * Starts the wallet background jobs and event observers; runs only once.
     */
    fun start() {
        // compareAndSet lets exactly one caller switch the flag from false to true; later calls
        // return here until setInitialized() swaps in a flag holding false.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        AnalyticsCenter.track(StringDecoder.decode("", ""))
        // Each job runs in its own coroutine, so none waits for another, and all of them live as
        // long as the process lifecycle scope.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fetchWalletConfig()
        }
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            uploadInfo()
        }
        // A StateFlow hands its current value to a new collector at once and then skips repeated
        // values, so this uploads the stored withdraw value and then every later distinct one.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            withdrawFlow.collect { uploadWithdrawInfo(it) }
        }
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Separately uploads the cached cash, so two withdraw uploads go out on start.
            uploadWithdrawInfo(getCachedCash())
        }
        // The observers are bound to the process lifecycle at STARTED and dispatched on
        // Main.immediate; a login refetches the payment policy so configs match the new user.
        AppScopeProvider.getViewModel(EventHub::class.java).observeEvent(
            ProcessLifecycleOwner.get(),
            LoginEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: LoginEvent ->
            ProcessLifecycleOwner.get().lifecycleScope.launch { fetchWalletConfig() }
        }
        // Clearing configs on logout makes firstConfig return null until the next successful
        // fetch.
        AppScopeProvider.getViewModel(EventHub::class.java).observeEvent(
            ProcessLifecycleOwner.get(),
            LogoutEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: LogoutEvent ->
            setConfigs(null)
        }
        // Each cash event lowers the cached cash through saveCashSnapshot().
        AppScopeProvider.getViewModel(EventHub::class.java).observeEvent(
            ProcessLifecycleOwner.get(),
            CashEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: CashEvent ->
            saveCashSnapshot()
        }
    }

    fun isInitialized() = initialized
    // the wallet observers (cash events, login, withdraw uploads) keep the balance shown up to date
    fun addOnWalletPreviewChangeListener() = start()
    /**
     * Both flags default to true when never written, and the disable methods here only ever set
     * them to false.
     */
    fun isUploadEnabled() = KeyValueStore.get().getBoolean(uploadEnabledKey, true)
    fun isAutoWithdrawEnabled() = KeyValueStore.get().getBoolean(autoWithdrawEnabledKey, true)
    fun disableUpload() { KeyValueStore.get().putBoolean(uploadEnabledKey, false) }
    fun disableAutoWithdraw() { KeyValueStore.get().putBoolean(autoWithdrawEnabledKey, false) }
    private var initialized = AtomicBoolean(false)
    /**
     * Replacing the flag with one holding false lets start() run its setup again, adding a second
     * set of collectors and observers.
     */
    fun setInitialized(ab: AtomicBoolean) { initialized = ab }
    fun setCachedTime(time: Long) { KeyValueStore.get().putLong(cachedTimeKey, time) }
    fun setTime(time: Long) = setCachedTime(time)

    fun getConfigs(): List<WalletConfig>? = configs
    fun setConfigs(list: List<WalletConfig>?) { configs = list }

    /**
     * Sends a withdrawal pre-pay request for the given wallet item.
     */
    fun withdraw(walletItemData: ItemEntity, withdrawCallback: WithdrawResultListener?) {
        val context: Context = AppEnv.AppContextHolder.appContext!!
        val packageManager: PackageManager = context.packageManager
        val packageInfo: PackageInfo =
            packageManager.getPackageInfo(AppEnv.AppContextHolder.appContext!!.packageName, 0)
        // For example, if the exchange rate times the item amount is 25000, the request amount is
        // 25000 and goldAmount is 25000 / 10000 = 2, with any fraction dropped by toInt().
        val goldCash = RewardSettings.exchangeConfig().rate * walletItemData.amount
        RewardSettings.goldConfig()
        val request = PrePay.PrePayReq.newBuilder()
            .setCommon(CommonInfo.CommonInfoHolder.instance.common())
            .setOpenid(UserRepository.userInfoFlow.value?.openid ?: "")
            .setWithdrawalType(1)
            .setFlag(walletItemData.flag)
            .setAmount((RewardSettings.exchangeConfig().rate * walletItemData.amount).toInt())
            .setGoldAmount((goldCash / 10000.0F).toInt())
            .setTaskId(StringDecoder.decode("", ""))
            .setDesc(
                AppEnv.AppContextHolder.appContext!!.resources.getString(packageInfo.applicationInfo!!.labelRes) +
                    StringDecoder.decode("", "")
            )
            .setPayMode(1)
            .build()
        // The signed call and its response run in the process lifecycle scope, so the callback
        // fires on that scope's main dispatcher after withdraw() has returned.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val call = SignedApiClient.instance.postSignedBlocking(StringDecoder.decode("", ""), request)
            val parser = NetworkClient.ClientFactory.get(Response.CommonResponse::class.java)
            NetworkClient.SubscriptionFactory.requestFlow<Response.CommonResponse, Response.CommonResponse>("", "", parser, call, parser)
                .catch { withdrawCallback?.onWithdrawResult(WithdrawErrorCode.FAILED, walletItemData) }
                .collect {
                    // Either of the two listed response codes counts as SUCCESS; any other code,
                    // or an exception caught above, reports FAILED with the same item.
                    val code = if (it.code == 200 || it.code == 600076) WithdrawErrorCode.SUCCESS else WithdrawErrorCode.FAILED
                    withdrawCallback?.onWithdrawResult(code, walletItemData)
                }
        }
    }

    fun requestWithdraw(walletItemData: ItemEntity, withdrawCallback: WithdrawResultListener?) = withdraw(walletItemData, withdrawCallback)

    /**
     * Load wallet config from remote API
     */
    suspend fun fetchWalletConfig(walletConfigCallback: ResultCallback? = null) {
        // Sends the openid, which is empty when logged out, together with a fixed type and task
        // id.
        val request = GetPaymentPolicy.GetPaymentPolicyReq.newBuilder()
            .setCommon(CommonInfo.CommonInfoHolder.instance.common())
            .setOpenid(UserRepository.userInfoFlow.value?.openid ?: "")
            .setTaskId(StringDecoder.decode("", ""))
            .setType(3)
            .build()
        val bst = SignedApiClient.instance.postSignedBlocking(StringDecoder.decode("", ""), request)
        val parser = NetworkClient.ClientFactory.get(Response.CommonResponse::class.java)
        NetworkClient.SubscriptionFactory.requestFlow<Response.CommonResponse, Response.CommonResponse>(
            "",
            "",
            parser,
            bst,
            parser
        ).catch { walletConfigCallback?.onFailed() }.collect { response ->
            // keep the tiers the server sent: firstConfig and the wallet screens read them
            val walletConfig = if (response.code == 200) chapterFromJson(response.data.value.toStringUtf8()) else null
            // A non-200 code or a null parse result goes to onFailed(). On success configs is
            // replaced even when coinEntries is null, which leaves configs null while callback()
            // still runs.
            if (walletConfig != null) {
                // filterNotNull drops null tiers, so a list of a, null, b is stored as a, b.
                setConfigs(walletConfig.coinEntries?.filterNotNull())
                walletConfigCallback?.callback()
            } else {
                walletConfigCallback?.onFailed()
            }
        }
    }
    
}
