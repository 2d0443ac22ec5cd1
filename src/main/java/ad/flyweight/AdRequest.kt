package ad.flyweight

import app.platform.PlatformConfig

//请求参数
data class AdRequest(
    val slotId: Int,     //广告位id
    val platformInfo: PlatformConfig?,   //广告平台信息
    val platformAdId: String?,  //所使用平台的广告id
    val modelId: Int?,              //渠道重要信息
    val extra: String?,          //透传参数
    val adWidth: Int,               //广告宽
    val adHeight: Int               //广告高
)
