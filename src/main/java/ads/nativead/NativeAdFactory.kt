/*
 * Builds a NativeAdWrapper by reflection: the model id is appended to a decoded prefix to name a
 * class built from the ad data. A missing class or constructor, or a failed cast, yields null.
 */
package ads.nativead

import app.util3.StringDecoder
import com.qq.e.ads.nativ.NativeUnifiedADData

object NativeAdFactory {
    // 根据模板 ID 创建对应的广告包装类
    fun createModel(modelId: String?, nativeUnifiedADData: NativeUnifiedADData): NativeAdWrapper? {
        return try {
            val className = StringDecoder.decode("", "") + modelId
            val clazz = Class.forName(className)
            val instance = clazz.getConstructor(NativeUnifiedADData::class.java)
                .newInstance(nativeUnifiedADData)
            instance as NativeAdWrapper
        } catch (e: Exception) {
            null
        }
    }
}
