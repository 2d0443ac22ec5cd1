/*
 * Sets up the app's shared services at startup as an ApplicationPlugin: initialize configures
 * logging and the context holder, createComponent builds the image loader, and start wires
 * storage, analytics, ad mediation and crash reporting. Both initialize and start do their work
 * only in the main process, so other processes get none of these services. start expects
 * AppContextHolder to be filled by initialize first, because the local cluster config read and
 * DeviceInfoProvider.getOaid dereference it with !!. The companion stateFlow lets other code
 * observe when the analytics SDK reports ready.
 */
package app.util3

import imageloader.AppComponent
import imageloader.ModuleSet
import imagemodules.ImageModules
import app.util.ToastHelper
import app.logging.LogManager
import adinfo.AdInfo2
import ads.baidu.BaiduAdProvider
import ad.gdt.GdtAdProvider
import ad.kuaishou.KsAdProvider
import PriteRel.AnythinkAdapter
import ad.fallback.FallbackAdProvider
import analytics.AnalyticsConfig
import analytics.AnalyticsSink
import analytics.StartupListener
import app.assets.loadAsset
import app.channel.AppChannel
import app.cluster.ClusterConfig
import app.cluster.ClusterFacade
import ad.flyweight.ActivityTracker
import app.dialog.base.ApplicationPlugin
import app.dialog.base.ConfigText
import env.probe.AdConfig
import app.log.Logger
import app.auth.WeChatLogin
import app.screenstate.ScreenStateReceiver
import app.util2.AppContextHolder
import app.util2.AppUtils
import kvstore.KeyValueStore
import kvstore.MmkvStore
import app.reward.WalletManager
import app.protocol.TimeHelper
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import java.util.Locale

/**
 * 应用初始化
 */
class AppInitializer : ApplicationPlugin {
    companion object {
        /**
         * Starts false and is set to true only in onSdkReady below. Because it lives in the
         * companion, every instance shares this one flow, and nothing here resets it.
         */
        var stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    @JvmField
    val appKey: String = StringDecoder.decode("", "")

    override fun initialize(application: Application) {
        // 初始化日志
        if (AppUtils.isMainProcess(application)) {
            val logConfig = Logger.Config()
            logConfig.printable = false
            Logger.init(logConfig)
            AppContextHolder.setAppContext(application)
        }
    }

    override fun createComponent(context: Context): AppComponent {
        // Disk caching is off and the module set holds only the default module before the loader
        // is built.
        val imageLoader = AppComponent.ImageLoaderBuilder(context)
            .setDiskCacheEnabled(false)
        val moduleSet = ModuleSet.Builder()
        moduleSet.add(ImageModules.DefaultModule())
        imageLoader.modules = moduleSet.build()
        return imageLoader.build()
    }

    override fun start(application: Application) {
        if (AppUtils.isMainProcess(application)) {
            AppChannel.init(application, appKey)
            // MMKV 初始化
            MMKV.initialize(application, application.filesDir.getAbsolutePath() + StringDecoder.decode("", ""))
            val mmkv = MMKV.mmkvWithID(StringDecoder.decode("", ""), MMKV.MULTI_PROCESS_MODE)
            KeyValueStore.setStore(MmkvStore(mmkv))
            WalletManager.start()
            ToastHelper.init(application)
            // 初始化 ad-info2
            AdInfo2.configure(
                ignoreAdmin = false,
                appendHostNames = false,
                minSupportedApi = -1
            )
            // 注册 Activity 生命周期回调
            application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance())
            // 注册生命周期观察者
            ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver.SINGLETON)
            // 刷新时间
            TimeHelper.refreshTime()

            // 初始化分析模块
            LogManager.log(StringDecoder.decode("", "") + Build.MANUFACTURER)
            // True when the channel equals appKey or any of three other decoded values. For
            // example, a channel equal to appKey sets debugChannelReport to true, while enabled
            // stays false in every case.
            val isDebugChannel = AppChannel.getChannel() == appKey
                    || StringDecoder.decode("", "") == AppChannel.getChannel()
                    || StringDecoder.decode("", "") == AppChannel.getChannel()
                    || StringDecoder.decode("", "") == AppChannel.getChannel()
            val analyticsBuilder = AnalyticsConfig.Builder().setTag(StringDecoder.decode("", ""))
            analyticsBuilder.enabled = false
            analyticsBuilder.debugChannelReport = isDebugChannel
            val analyticsConfigBuilder = analyticsBuilder
                .setBaseUrl(ConfigText.getConfigText(R.string.app_config)).setChannel(AppChannel.getChannel())
            // Value logging is on for every channel except the one decoded here.
            analyticsConfigBuilder.valueLogEnabled = StringDecoder.decode("", "") != AppChannel.getChannel()
            AnalyticsSink.init(application, AnalyticsConfig(analyticsConfigBuilder), EmptyMapProvider(), object : StartupListener {
                // Runs when the analytics SDK calls back, not during start. Bugly gets the same
                // AdConfig device id as both its device id and its user id, and each read follows
                // a checkInit call.
                override fun onSdkReady() {
                    stateFlow.value = true
                    ScreenStateReceiver.register(application)
                    AnalyticsSink.getCore().checkInit()
                    CrashReport.setDeviceId(application, AdConfig.getDeviceId())
                    AnalyticsSink.getCore().checkInit()
                    CrashReport.setUserId(application, AdConfig.getDeviceId())
                }
            })
            val builder = ClusterConfig.Builder()
            val appNameBuilder = builder.setAppName(application.getString(R.string.app_name))
                .setChannel(AppChannel.getChannel())
            appNameBuilder.debugMode = false // 关闭调试模式
            // DeviceInfoProvider supplies privacy data, CurrentActivityProvider supplies the
            // foreground activity, and AdEventReporter receives ad tracking events.
            val clusterBuilder = appNameBuilder
                .setPrivacyConfig(DeviceInfoProvider())
                .setActivityGetter(CurrentActivityProvider())
                .setTrackListener(AdEventReporter())
            // Any failure here is swallowed, including a missing asset, invalid JSON or a null app
            // context from the !!. In that case customLocalConfig stays unset and init proceeds
            // without it.
            try {
                val localConfig = loadAsset(AppContextHolder.appContext!!, StringDecoder.decode("", ""))
                clusterBuilder.customLocalConfig = JSONObject(String(localConfig, Charsets.UTF_8))
            } catch (e: Exception) {
                // 本地配置读取失败时忽略
            }
            ClusterFacade.init(application, ClusterConfig(clusterBuilder))
            // Providers are registered after ClusterFacade.init, each under its own integer id.
            ClusterFacade.registerAd<Any>(2, GdtAdProvider()) // 优量汇
            ClusterFacade.registerAd<Any>(3, BaiduAdProvider()) // 百度
            ClusterFacade.registerAd<Any>(5, KsAdProvider()) // 快手
            ClusterFacade.registerAd<Any>(1002, AnythinkAdapter()) // 融合
            ClusterFacade.registerAd<Any>(1001, FallbackAdProvider()) // 默认
            // The || short-circuits. When the channel differs from the decoded value, Bugly is set
            // up without running the run block. Only for that one channel do checkInit and
            // AdConfig.isEnabled() run, and then they decide whether crash reporting starts.
            if (StringDecoder.decode("", "") != AppChannel.getChannel() || run {
                    AnalyticsSink.getCore().checkInit()
                    AdConfig.isEnabled()
                }) {
                // The model name is lowercased with the default locale. The crash report is then
                // initialized with debug logging off and the device marked as not a development
                // device.
                val strategy = CrashReport.UserStrategy(application)
                strategy.setDeviceModel(Build.MODEL.lowercase(Locale.getDefault()))
                strategy.setAppChannel(AppChannel.getChannel())
                strategy.setAppVersion(StringDecoder.decode("", ""))
                strategy.setAppPackageName(StringDecoder.decode("", ""))
                CrashReport.setIsDevelopmentDevice(application, false)
                CrashReport.initCrashReport(application, ConfigText.getConfigText(R.string.app_dlg_text_i), false, strategy)
            }
            // 初始化微信
            WeChatLogin.authState = StringDecoder.decode("", "")
        }
    }
}
