package app.audio

/** 顶栏所示的播放状态。 */
enum class ConnectionState { Idle }
