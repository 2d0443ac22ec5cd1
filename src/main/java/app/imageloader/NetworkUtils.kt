/*
 * Stateless Android network helpers that classify the active connection as Wi-Fi, cellular or
 * none, report whether a usable link exists, read Wi-Fi details, list interface MAC and IP
 * addresses, and convert strings to bytes and hex. Connection checks branch on the SDK level: from
 * API 23 they use the NetworkCapabilities of the active network, and below that the older
 * NetworkInfo. Every system service is fetched by a name returned from StringDecoder.decode and
 * cast to the expected manager type. isNetworkNone builds on getNetworkTypeCompat, which falls
 * back to getNetworkType, and the file reader at the end stands apart from the rest.
 */
package app.imageloader

import app.util2.AppEnv
import app.util3.StringDecoder

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Collections
import java.util.LinkedList
import java.util.Locale

import kotlin.text.Charsets

/**
 * Holds no fields, so every method queries the system or the network interfaces afresh on each
 * call.
 */
object NetworkUtils {

    fun getNetworkTypeCompat(context: Context): NetworkType {

        // The service is fetched before the SDK check, so even the pre-M path performs this
        // lookup, and a service of another type fails here with ClassCastException.
        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager

        // 6.0 以下使用旧方法
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getNetworkType(context)
        }

        // 6.0 及以上版本使用 getNetworkCapabilities
        try {

            // A null active network means there is no default network, which is reported as NONE
            // before any capabilities are read.
            if (cm.activeNetwork == null) {
                return NetworkType.NONE
            }

            // Capabilities can be null if the network disappears between the two activeNetwork
            // reads, and that case falls through to NONE at the end.
            val nwi = cm.getNetworkCapabilities(cm.activeNetwork)

            if (nwi != null) {
                // Cellular is tested first, so a network reporting both transports counts as
                // CELLULAR, while Ethernet-only or VPN-only networks end as NONE.
                if (nwi.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return NetworkType.CELLULAR
                } else if (nwi.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NetworkType.WIFI
                }
            }
        } catch (e: NoSuchMethodError) {
            // NoSuchMethodError covers frameworks lacking these APIs, and the legacy NetworkInfo
            // classification is used instead.
            e.printStackTrace()
            return getNetworkType(context)
        }

        return NetworkType.NONE
    }

    /**
     * Legacy classification that only recognizes TYPE_WIFI and TYPE_MOBILE, so any other type,
     * such as Ethernet, yields NONE. Unlike the boolean checks below, it does not test
     * isConnected.
     */
    fun getNetworkType(context: Context): NetworkType {
        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
            ?: // 没有任何网络
            return NetworkType.NONE

        // Wifi
        val type = activeNetworkInfo.type
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.CELLULAR
        }
        return NetworkType.NONE
    }

    // 获取mobile网络类型
    fun getMobileNetworkType(context: Context, nwi: NetworkInfo): Int {
        // Maps the subtype to a generation number. For example, LTE while not roaming gives 4. The
        // roaming flag is only consulted for LTE, EVDO_0 and CDMA, and every unlisted subtype
        // gives 2.
        val networkType = nwi.subtype

        val telephonyManager = context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager

        return when {
            // 4g
            (networkType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming) -> 4

            (networkType == TelephonyManager.NETWORK_TYPE_UMTS || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming)) -> 3

            (networkType == TelephonyManager.NETWORK_TYPE_GPRS || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                    || (networkType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming)) -> 2

            else -> 2
        }
    }

    /*
  ** Judging network connectivity
  *
  * @param context
  * @return if connected
  */

    fun isNetworkAvailable(context: Context): Boolean {

        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        // From API 23 a network counts as available when its transport is Wi-Fi, cellular or
        // Ethernet. Internet or validation capabilities are not checked.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = cm.activeNetwork
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
            return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        } else {
            // Before API 23 availability means an active NetworkInfo reporting isConnected, and a
            // null NetworkInfo means no network.
            val netInfo = cm.activeNetworkInfo
            return if (netInfo == null || !netInfo.isConnected) {
                false
            } else true
        }
    }

    fun isCellularConnected(context: Context): Boolean {

        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        // Same SDK split as isNetworkAvailable but limited to the cellular transport. On older
        // devices an absent or disconnected NetworkInfo reaches the final false.
        if (Build.VERSION.SDK_INT >= 23) {
            val network = cm.activeNetwork
            val activeNetwork = cm.getNetworkCapabilities(network)
            return if (activeNetwork != null) activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) else false
        } else {
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                return networkInfo.type == ConnectivityManager.TYPE_MOBILE
            }
        }
        return false
    }

    /**
     * True whenever the compat classifier finds neither cellular nor Wi-Fi, so an Ethernet-only
     * connection also counts as none.
     */
    fun isNetworkNone(context: Context): Boolean = getNetworkTypeCompat(context) == NetworkType.NONE

    fun isWifiConnected(context: Context): Boolean {

        val cm = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val network = cm.activeNetwork
            // Null capabilities from a vanished network become false through the elvis operator.
            return cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    ?: false
        } else {
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                return networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        }
        return false
    }

    fun getWifiInfo(context: Context): WifiInfo? {

        var wifiInfo: WifiInfo? = null
        // The Wi-Fi manager is taken from the application context, not from the passed context.
        val wifiManager = context.applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager
        wifiInfo = wifiManager.connectionInfo
        return wifiInfo
    }

    fun stringToBytes(src: String): ByteArray? {
        var keyBytes: ByteArray?
        try {
            // Any failure, such as an unsupported charset name returned by the decoder, is
            // swallowed and yields null instead of throwing.
            keyBytes = src.toByteArray(Charset.forName(StringDecoder.decode("", "")))
        } catch (e: Exception) {
            keyBytes = null
        }

        return keyBytes
    }

    fun bytesToHex(inData: ByteArray): String? {
        val builder: StringBuilder
        builder = StringBuilder()
        for (b in inData) {
            // Masking with 0xFF maps signed bytes onto 0..255. For example, byte -1 becomes 255
            // and prints FF, while 10 is below 0x10, so the decoded string is appended before its
            // single digit A.
            val value = b.toInt() and 0xFF
            if (value < 0x10) builder.append(StringDecoder.decode("", ""))
            builder.append(Integer.toHexString(value).uppercase(Locale.getDefault()))
        }
        return builder.toString()
    }

    /*
    * 获取MAC地址
    *
    * @return MAC地址<br>
    */
    fun getMacAddress(nicname: String?): String? {
        try {
            // If enumerating interfaces throws or returns null, the broad catch below swallows it
            // and an empty string is returned.
            val interfaces = Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
            for (nif in interfaces) {
                // 如果用于获取指定网络接口的MAC地址，则使用 nicname 判断
                if (nicname != null && !nif.name.equals(nicname, ignoreCase = true)) {
                    // When a name is given, other interfaces are skipped with a case-insensitive
                    // match. When it is null, the first interface in enumeration order is used.
                    continue
                }
                // 挨个获取网络接口的MAC地址
                val macBytes = nif.hardwareAddress ?: return ""

                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Each byte is formatted with the decoded pattern, then the final character is
                    // trimmed below.
                    res1.append(String.format(StringDecoder.decode("", ""), b))
                }

                if (res1.isNotEmpty()) {
                    // Removes the last character produced by the per-byte formatting, and the
                    // emptiness check keeps an empty address from failing here.
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (e: Exception) {
        }

        return ""
    }

    /**
     * 获取设备IP（分IPV4和IPV6）
     *
     * @return IP地址
     */

    fun getIpAddress(useIPv4: Boolean): String? {
        try {
            // Returns the first non-loopback address of the requested family across all
            // interfaces, including interfaces that are down. The family is decided only by
            // whether the text contains a colon.
            val nis = Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
            for (ni in nis) {
                val ias = Collections.list<InetAddress>(ni.inetAddresses)
                for (ia in ias) {
                    if (!ia.isLoopbackAddress) {
                        val hostAddress = ia.hostAddress
                        //查询到IPV6地址的分隔符是 ":"
                        val isIPv4 = hostAddress.indexOf(':') < 0
                        if (useIPv4) {
                            //如果想要ipv4地址，判断是ipv4地址的话直接返回
                            if (isIPv4) {
                                return hostAddress
                            }
                        } else {  //如果想要ipv6地址，判断如果是ipv6地址的话则返回。
                            if (!isIPv4) {
                                //ipv6形式的ip地址，可截取到 %wlan0前
                                val index = hostAddress.indexOf('%')
                                // The result is upper-cased with the default locale, so
                                // fe80::1%wlan0 returns FE80::1.
                                return (if (index < 0)
                                    hostAddress.uppercase(Locale.getDefault())
                                else
                                    hostAddress.substring(0, index).uppercase(Locale.getDefault()))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // No match or any exception yields an empty string, never null, despite the nullable
        // return type.
        return ""
    }

    /*
    * 获取设备局域IP地址
    *
    * @return IP地址<br>
    */
    fun getLocalIpAddress(useIPv4: Boolean = true): String {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            val inetAddresses = LinkedList<InetAddress>()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                // Unlike getIpAddress, this skips interfaces that are down or loopback, and only
                // SocketException is caught.
                if (!networkInterface.isUp || networkInterface.isLoopback) {
                    continue
                }
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    // addFirst reverses the collected order, so the last address of the last up
                    // interface is examined first.
                    inetAddresses.addFirst(addresses.nextElement())
                }
            }
            for (address in inetAddresses) {
                if (!address.isLoopbackAddress) {
                    // Addresses whose text is null are skipped rather than ending the search.
                    val sAddr = address.hostAddress ?: continue
                    //查询到IPV6地址的分隔符是 ":"
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        //如果想要ipv4地址，判断是ipv4地址的话直接返回
                        if (isIPv4) {
                            return sAddr
                        }
                    } else {  //如果想要ipv6地址，判断如果是ipv6地址的话则返回。
                        if (!isIPv4) {
                            //ipv6形式的ip地址，可截取到 %wlan0前
                            val index = sAddr.indexOf('%')
                            // Upper-casing uses Locale.ROOT, so the result does not depend on the
                            // device language.
                            return (if (index < 0)
                                sAddr.uppercase(Locale.ROOT)
                            else
                                sAddr.substring(0, index).uppercase(Locale.ROOT))
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }

        return ""
    }


    fun getWifiBssid(): String? {

        // Requires AppEnv.context to be set, since a null context throws NullPointerException at
        // the !! before any lookup.
        val wifiManager = AppEnv.context!!.applicationContext
            .getSystemService(StringDecoder.decode("", "")) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // A missing connection info yields null, and the BSSID itself may also be null.
        return if (wifiInfo == null) null else wifiInfo.bssid
    }

    /**
     * 同步读取文本文件内容
     *
     * @param filename 文件绝对路径
     * @return 文本文件内容
     */
    @Throws(IOException::class)
    fun readTextFile(filename: String?): String? {
        // Read whole file source content.
        var `in`: BufferedInputStream? = null
        try {
            // Opening or reading failures propagate to the caller as declared, while the finally
            // block closes the stream and ignores close errors.
            `in` = BufferedInputStream(FileInputStream(filename), 1024)
            var isUTF8m = false

            val bos = ByteArrayOutputStream(1024)
            val buffer = ByteArray(1024)

            var len = `in`.read(buffer)

            var offset = 0
            while (len != -1) {
                // Only the first chunk, at offset 0, is checked for the UTF-8 byte order mark EF
                // BB BF. When it is present, those three bytes are dropped and the flag switches
                // decoding to UTF-8.
                if (offset == 0 && buffer[0] == 0xEF.toByte() && buffer[1] == 0xBB.toByte() && buffer[2] == 0xBF.toByte()) {
                    bos.write(buffer, 3, len - 3)
                    isUTF8m = true
                } else {
                    bos.write(buffer, 0, len)
                }

                // Counting bytes read ensures that later chunks are never tested for the mark.
                offset += len
                len = `in`.read(buffer)
            }
            // Without the mark, the bytes are decoded with the platform default charset.
            return if (isUTF8m) {
                String(bos.toByteArray(), Charsets.UTF_8)
            } else
                String(bos.toByteArray())


        } finally {
            try {
                `in`?.close()
            } catch (ignored: Exception) {
            }

        }
    }
}
