/*
 * Reads the device brand and model from Build, and the IP and MAC address from the current Wi-Fi
 * connection info.
 */
package app.util2

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import app.util3.StringDecoder

class DeviceInfo {
    // 获取手机品牌
    fun getBrand(): String {
        return Build.BRAND
    }

    // 获取手机型号
    fun getModel(): String {
        return Build.MODEL
    }

    // 获取 IP 地址
    fun getIpAddress2(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // The IP int holds the first address byte in its lowest bits, so the bytes are passed from
        // low to high: 0x0100A8C0 gives 192, 168, 0, 1.
        val ip = wifiInfo.ipAddress
        return String.format(
            StringDecoder.decode("", ""),
            ip and 0xff,
            ip shr 8 and 0xff,
            ip shr 16 and 0xff,
            ip shr 24 and 0xff
        )
    }

    // 获取 MAC 地址
    fun getMacAddress2(context: Context): String {
        // Each call fetches a fresh WifiInfo, so the result follows the current connection.
        val wifiManager = context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        return wifiInfo.macAddress
    }
}
