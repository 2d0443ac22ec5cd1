package app.dialog2

import androidx.core.app.proto.Response
import androidx.core.app.proto.UserVipInfo
import androidx.core.app.proto.UserVipInfo.UserVipInfoResp
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.logging.LogManager
import app.address.list.ClientFactory
import app.address.list.SubscriptionFactory
import app.protocol.TimeHelper
import app.signing.CommonParamsProvider
import app.signing.SignedApiClient
import app.storage.KeyValueStore2
import app.util2.addHours
import app.util2.addYears
import app.util3.StringDecoder as Strings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object VipManager {
    const val TYPE_NONE = 1
    const val TYPE_DAILY = 2
    const val TYPE_MONTHLY = 3
    const val TYPE_WEEKLY = 4

    @JvmField
    val VIP_INFO_KEY = Strings.decode("", "")
    @JvmField
    val VIP_UPDATE_TIME_KEY = Strings.decode("", "")
    const val CACHE_TTL_MILLIS = 5 * 60 * 1000 // 5分钟过期

    @JvmStatic
    val isVip: Boolean
        get() {
            val value = vipInfoFlow.value ?: return false
            return value.userType != 0 && value.userType != 4 && value.expireTime > TimeHelper.currentServerTime() / 1000
        }

    val expireTime: Long
        get() {
            val value = vipInfoFlow.value ?: return 0L
            return value.expireTime
        }

    val userType: Int
        get() {
            val value = vipInfoFlow.value ?: return 4
            return value.userType
        }

    // 流式缓存，懒加载
    val vipInfoFlow: MutableStateFlow<UserVipInfoResp?> by lazy {
        val cached: UserVipInfoResp? = if (KeyValueStore2.instance().contains(Strings.decode("", ""))) {
            val bytes = KeyValueStore2.instance().getBytes(Strings.decode("", ""), byteArrayOf())
            UserVipInfoResp.parseFrom(bytes)
        } else {
            null
        }
        MutableStateFlow(cached)
    }

    /**
     * 刷新VIP信息
     * @param onUpdated 更新后的回调
     */
    fun refreshVipInfo(
        onUpdated: (UserVipInfoResp) -> Unit = {}
    ) {
        // 使用 lifecycleScope
        val scope = ProcessLifecycleOwner.get().lifecycleScope
        scope.launch {
            val reqMsg = UserVipInfo.UserVipInfoReq.newBuilder()
                .setCommon(CommonParamsProvider.get())
                .build()

            val signedReq = SignedApiClient.postSignedBlocking(
                Strings.decode("", ""),
                reqMsg
            )

            val resp = ClientFactory.create(Response.CommonResponse::class.java)

            val commonResponseFlow = SubscriptionFactory.createSubscription(
                "",
                "",
                resp,
                signedReq,
                resp
            ).catch { }

            commonResponseFlow.collect { value ->
                val userVipInfo = UserVipInfoResp.parseFrom(value.data.value)

                // 本地更新超过5分钟才采用服务器数据
                val shouldUpdate = System.currentTimeMillis() - KeyValueStore2.instance()
                    .getLong(Strings.decode("", ""), 0L) > CACHE_TTL_MILLIS

                if (shouldUpdate) {
                    LogManager.log(Strings.decode("", "") + userVipInfo)
                    KeyValueStore2.instance().putBytes(
                        Strings.decode("", ""),
                        value.data.value.toByteArray()
                    )
                    this@VipManager.vipInfoFlow.value = userVipInfo
                }
                LogManager.log(Strings.decode("", "") + userVipInfo)
                onUpdated(userVipInfo)
            }
        }
    }

    /**
     * 激活VIP（写入缓存）
     * @return expire time in millis
     */
    fun activateVip(userType: Int): Long {
        val expireMillis = when (userType) {
            1 -> System.currentTimeMillis().addHours(24)
            2 -> System.currentTimeMillis().addYears(1)
            3 -> System.currentTimeMillis().addYears(10)
            else -> 0L
        }

        val vipInfo = UserVipInfoResp.newBuilder()
            .setUserType(userType)
            .setExpireTime(expireMillis / 1000)
            .build()

        KeyValueStore2.instance().putBytes(VIP_INFO_KEY, vipInfo.toByteArray())
        KeyValueStore2.instance().putLong(VIP_UPDATE_TIME_KEY, System.currentTimeMillis())
        vipInfoFlow.value = vipInfo

        return expireMillis
    }
}
