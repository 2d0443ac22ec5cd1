package app.imageloader

/** 当前网络的种类（NetworkUtils 的结果）。 */
enum class NetworkType { NONE, WIFI, CELLULAR }
