package app.channel

/** 渠道来源：读不到时返回 null 或空串 */
interface ChannelSource {
    fun get(): String?
}
