/*
 * Builds signed POST requests from protobuf messages. computeSignature prints the message as JSON,
 * flattens one nested object into a sorted key map, passes that map and the app context to
 * Entry.HeartBeat, and keeps the first 15 characters. Both post methods then add a package and
 * version header and a header that joins the server time in seconds with that signature.
 * AppContextHolder.context must be set before any signing or posting, because every path
 * dereferences it with !!.
 */
package app.signing

import app.meta.FieldLink
import app.meta.FieldMarker
import app.protocol.ConfigRepository.TimeHelper
import app.util2.AppContextHolder
import app.util2.decryptIvString
import app.util3.StringDecoder
import http.ApiRequest
import http.ApiRequest2
import interception.HeaderInterceptor

import com.google.okhtp3ex.Entry
import com.google.protobuf.MessageOrBuilder
import com.google.protobuf.util.JsonFormat

import java.util.SortedMap

import kotlin.jvm.JvmStatic

import okio.ByteString.Companion.encodeUtf8

import org.json.JSONObject

/**
 * 签名网络请求入口：
 * - 请求体参与签名
 * - 附加公共请求头（版本信息、时间戳与签名）
 */
object SignedApiClient {
    /**
     * Returns the object itself, so SignedApiClient.instance always reaches the same singleton.
     */
    val instance: SignedApiClient get() = this

    @JvmField
    val API_PATH_01: String = StringDecoder.decode("",
        "")

    // 默认域名
    @JvmField
    @FieldMarker
    val BASE_URL: String = StringDecoder.decode("",
        "")

    @JvmField
    @FieldLink(name = "TestBaseUrl")
    val TEST_BASE_URL: String = StringDecoder.decode("",
        "")

    @JvmField
    @FieldLink(name = "BaseFeeUrl")
    val BASE_FEE_URL: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_02: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_03: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_04: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_05: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_06: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_07: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_08: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_09: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_10: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_11: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_12: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_13: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_14: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_15: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_16: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_17: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_18: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_19: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_20: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_21: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_22: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_23: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_24: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_25: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_26: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_27: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_28: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_29: String = StringDecoder.decode("",
        "")

    @JvmField
    val API_PATH_30: String = StringDecoder.decode("",
        "")

    // 使用 Entry 提供的密钥解密
    @JvmStatic
    fun decrypt(param: String): String {
        // The key is fetched from Entry on every call and is not cached here.
        val key: String = Entry.decode()
        return param.decryptIvString(key)
    }

    @JvmStatic
    fun md5Hex(src: String): String? {
        // Hashes the UTF-8 bytes with Okio's MD5 and returns 32 lowercase hex characters, so the
        // nullable return type never yields null here.
        return src.encodeUtf8().md5().hex()
    }



    /**
     * 计算签名：字段按名称排序后生成签名串，取前 15 位
     */
    fun computeSignature(message: MessageOrBuilder): String {
        // Fields still at their default values are printed too, so they take part in the
        // signature. Proto field names are kept instead of lowerCamelCase JSON names.
        val jsonString = JsonFormat.printer()
            .includingDefaultValueFields()
            .preservingProtoFieldNames()
            .print(message)

        // 组装为有序 Map
        val parameterMap: SortedMap<String, Any> = sortedMapOf()
        val jsonObject = JSONObject(jsonString)
        val keyList: Iterator<String> = jsonObject.keys()
        while (keyList.hasNext()) {
            val key = keyList.next()
            // The value under this one key must be a JSON object, or getJSONObject throws. Its
            // inner keys share the map with the top-level keys, so when a name repeats, the value
            // written last is kept.
            if (key == StringDecoder.decode("", "")) {
                // 展开公共字段对象，其内部字段直接参与签名
                val commonObj = jsonObject.getJSONObject(key)
                val innerKeys: Iterator<String> = commonObj.keys()
                while (innerKeys.hasNext()) {
                    val k = innerKeys.next()
                    parameterMap[k] = commonObj[k].toString()
                }
            } else {
                // Values are stored as strings, and nested objects or arrays become their JSON
                // text. The sorted map orders keys by natural String order, whatever the order in
                // the JSON.
                parameterMap[key] = jsonObject[key].toString()
            }
        }

        // 签名串裁剪到 15 字符
        val signature =
            heartBeatSignature(parameterMap).substring(0, 15)
        // The 15-character cut above throws StringIndexOutOfBoundsException if HeartBeat returns a
        // shorter string.
        return signature
    }


    fun heartBeatSignature(
        paramsMap: SortedMap<String, Any>,
    ): String {
        // Throws NullPointerException if the context holder was never filled.
        val context = AppContextHolder.context!!
        return Entry.HeartBeat(context, paramsMap)
    }

    /**
     * 发起签名 POST
     * @param api 请求地址
     * @param message 请求体
     */
    fun postSigned(api: String, message: MessageOrBuilder): ApiRequest2 {
        val sign = computeSignature(message)
        // The signature is computed before the body is attached, and it covers the same message
        // that is posted. For example, package com.example.app with versionCode 42 gives
        // com.example.app:42. A server time of 1234567890123 ms divided by 1000 gives 1234567890,
        // which is followed directly by the 15 signature characters.
        val req = ApiRequest.create(api)
            .addInterceptor(HeaderInterceptor(null))
            .addHeader(
                StringDecoder.decode("", ""),
                AppContextHolder.context!!.packageName + ":" + AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode
            )
            .addHeader(StringDecoder.decode("", ""), TimeHelper.currentServerTime()
                .div(1000).toString() + sign)
            .post(message)
        return req
    }

    /**
     * 发起签名 POST（先转换为 ApiRequest2 再附加请求头）
     */
    fun postSignedBlocking(api: String, message: MessageOrBuilder): ApiRequest2 {
        val sign = computeSignature(message)
        // Adds the same signature and headers as postSigned. The difference is that asApiRequest2
        // runs first, so the interceptor and headers are added to the converted request.
        val req = ApiRequest.create(api).asApiRequest2()
            .addInterceptor(HeaderInterceptor(null))
            .addHeader(
                StringDecoder.decode("", ""),
                AppContextHolder.context!!.packageName + ":" + AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode
            )
            .addHeader(StringDecoder.decode("", ""),  TimeHelper.currentServerTime()
                .div(1000).toString() + sign)
            .post(message)
        return req
    }
}
