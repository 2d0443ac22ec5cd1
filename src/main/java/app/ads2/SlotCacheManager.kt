package app.ads2

import ad.response.AdSlot2
import android.os.SystemClock
import app.logging.LogManager as Logger
import app.util3.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 用一个对象来存放所有可能的广告加载状态
// 单例模式
class SlotCacheManager private constructor() {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SlotCacheManager()
        }
        // 半小时轮训
        const val pollIntervalMillis	 = 30 * 60 * 1000L
        // 12小时广告缓存
        const val expiryMillis	         = 12 * 60 * 60 * 1000L
        @JvmStatic
        val instance: SlotCacheManager get() = lazyInstance.value
    }



    private var state: AdPreloader? = null

    // 每半小时检查一次，加载器超过12小时则清除
    init {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                delay(pollIntervalMillis)
                while (true) {
                    val currentTime = SystemClock.elapsedRealtime()
                    val createdTime = state?.createdTime ?: 0L
                    if (currentTime - createdTime >= expiryMillis) {
                        state = null
                    }
                    delay(pollIntervalMillis)
                }
            }
        }
    }

    // 根据slotId获取slot，没找到返回null
    fun findSlot(slotId: Int): AdSlot2? {
        return state?.loadedAd?.adList?.find { it?.slotId == slotId }
    }

    fun requestStrategy(slotStrategyCallback: AdLoadListener) {

        // 加载器状态为2时按不存在处理，重新新建
        if (state != null && state!!.state != 2) {
            if (state!!.state == 1) {
                Logger.tag(StringDecoder.decode("", ""))
                    .d(StringDecoder.decode("", ""))
                state!!.run {
                    slotStrategyCallback.onAdLoaded(loadedAd)
                }
                return
            }
            Logger.tag(StringDecoder.decode("", ""))
                .d(StringDecoder.decode("", ""))
            state!!.addListener(slotStrategyCallback)
            return
        }

        Logger.tag(StringDecoder.decode("", ""))
            .d(StringDecoder.decode("", ""))
        val preloader = AdPreloader()
        preloader.addListener(slotStrategyCallback)
        state = preloader


    }
}
