package app.channel

import app.reader.ChannelReader

/** 通过 ChannelReader 从当前 Context 读取渠道 */
class ManifestChannelSource : ChannelSource {
    override fun get(): String {
        return AppChannel.run { ChannelReader.readChannel(appContext) }
    }
}
