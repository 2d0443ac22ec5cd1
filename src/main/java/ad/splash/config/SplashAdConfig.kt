/*
 * Holds the settings for one splash ad request, built from a server map at construction and then
 * refined by whichever parse method the caller picks for a local map. The constructor seeds the
 * size from the screen's pixel dimensions, then parseServerConfig reads a JSON string for title
 * and subtitle plus a currency. Each local-map parser shown here runs parseCommonParams first,
 * which in turn runs applySizeOverrides, so size, priority and image links are updated before the
 * type-specific fields. applyAdSize reads the subtitle set earlier as a size name, so it depends
 * on the server config having been read.
 */
package ad.splash.config

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import app.cluster.AppContextHolder
import app.util3.StringDecoder
import com.anythink.core.api.ATAdConst
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import org.json.JSONObject

/**
 * Fields are public vars whose defaults stand until a parser finds a usable value; most parsers
 * leave a field untouched when its key is missing or fails to convert.
 */
class SplashAdConfig(context: Context, serverMap: Map<String, Any?>) {

    /**
     * Replaced in init by the screen's pixel size; later overrides treat the current value as
     * their fallback.
     */
    var width = 0
    var height = 0


    var adType = 1


    var requestInfo: MediationSplashRequestInfo? = null
    var title: String? = null
    var subtitle: String? = null
    var buttonText: String? = ""


    var iconUrl: String? = ""
    var imageUrl: String? = ""
    var previewBitmap: Bitmap? = null
    var frameCount = 0
    var skipEnabled = false
    /**
     * Stays -1 when the action key is absent or its text is not an integer.
     */
    var clickAction = -1

    /**
     * Stays -1 when the key is absent or its value does not parse as an integer.
     */
    var priority = -1
    var currency = ATAdConst.CURRENCY.RMB

    var appContext: Context?

    init {
        // Keeps the application context, so the config does not hold the context passed in.
        this.appContext = context.applicationContext

        // Defaults that parseServerConfig may replace just below; applyAdSize later reads subtitle
        // as a size name.
        this.title = StringDecoder.decode("", "")
        this.subtitle = StringDecoder.decode("", "")

        this.width = context.resources.displayMetrics.widthPixels
        this.height = context.resources.displayMetrics.heightPixels

        // Runs last so titles from the server replace the defaults set above.
        parseServerConfig(serverMap)
    }

    // Maps the configured size name to a fixed dp size, then applies any size overrides from the map.
    fun applyAdSize(localMap: Map<String, Any?>) {
        // An empty subtitle skips the table and keeps the current size; a name that matches no
        // branch gets 320 by 50.
        if (!TextUtils.isEmpty(this.subtitle)) {
            // Branches are tried in order against names decoded at call time, and the first equal
            // one picks the size.
            when (this.subtitle) {
                StringDecoder.decode("", "") -> {
                    // The dpToPx result is truncated by toInt, so fractional pixels are dropped.
                    this.width = AppContextHolder.dpToPx(320.0f).toInt()
                    this.height = AppContextHolder.dpToPx(50.0f).toInt()
                }

                StringDecoder.decode("", "") -> {
                    this.width = AppContextHolder.dpToPx(300.0f).toInt()
                    this.height = AppContextHolder.dpToPx(250.0f).toInt()
                }

                StringDecoder.decode("", "") -> {
                    this.width = AppContextHolder.dpToPx(320.0f).toInt()
                    this.height = AppContextHolder.dpToPx(100.0f).toInt()
                }

                StringDecoder.decode("", "") -> {
                    this.width = AppContextHolder.dpToPx(320.0f).toInt()
                    this.height = AppContextHolder.dpToPx(50.0f).toInt()
                }

                StringDecoder.decode("", "") -> {
                    this.width = AppContextHolder.dpToPx(468.0f).toInt()
                    this.height = AppContextHolder.dpToPx(60.0f).toInt()
                }

                StringDecoder.decode("", "") -> {
                    this.width = AppContextHolder.dpToPx(728.0f).toInt()
                    this.height = AppContextHolder.dpToPx(90.0f).toInt()
                }

                else -> {
                    this.width = AppContextHolder.dpToPx(320.0f).toInt()
                    this.height = AppContextHolder.dpToPx(50.0f).toInt()
                }
            }
        }

        // Runs after the table so explicit width or height entries in the map win over the named
        // size.
        applySizeOverrides(localMap)
    }

    fun readTitles(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            // optString returns an empty string for a missing key, so title and subtitle are
            // overwritten with "" rather than kept.
            val text1 = jsonObject.optString(StringDecoder.decode("", ""))
            val text2 = jsonObject.optString(StringDecoder.decode("", ""))
            this.title = text1
            this.subtitle = text2
        }
    }


    @Suppress("unused")
    fun loadBaseParams(localMap: Map<String, Any?>) {
        parseCommonParams(localMap)
    }

    fun parseCommonParams(localMap: Map<String, Any?>) {
        applySizeOverrides(localMap)

        try {
            val key = StringDecoder.decode("", "")
            if (localMap.containsKey(key)) {
                // toInt accepts only integer text; "3.0", or a null value that becomes "null",
                // throws and priority keeps its old value.
                this.priority = localMap.get(key).toString().toInt()
            }
        } catch (ignored: Throwable) {
        }

        // A missing or null entry becomes "", which the checks below treat as no change, so an
        // earlier link is kept.
        val icon = if (localMap.get(StringDecoder.decode("", "")) != null)
            localMap.get(StringDecoder.decode("", "")).toString()
        else
            ""

        val image = if (localMap.get(StringDecoder.decode("", "")) != null)
            localMap.get(StringDecoder.decode("", "")).toString()
        else
            ""

        if (!TextUtils.isEmpty(icon)) {
            this.iconUrl = icon
        }
        if (!TextUtils.isEmpty(image)) {
            this.imageUrl = image
        }
    }

    fun parseMediaParams(localMap: Map<String, Any?>) {
        parseCommonParams(localMap)

        val skipObj = localMap.get(StringDecoder.decode("", ""))
        val bitmapObj = localMap.get(StringDecoder.decode("", ""))
        val frameObj = localMap.get(StringDecoder.decode("", ""))

        if (skipObj is Boolean) {
            // Only a real Boolean is taken; the string "true" is ignored.
            this.skipEnabled = skipObj.toString().toBoolean()
        }

        if (bitmapObj is Bitmap) {
            this.previewBitmap = bitmapObj
        }
        // Must be a boxed Int; a Long or String frame count is ignored.
        if (frameObj is Int) {
            this.frameCount = frameObj
        }
    }

    fun parseButtonParams(localMap: Map<String, Any?>) {
        parseCommonParams(localMap)

        val btn = if (localMap.get(StringDecoder.decode("", "")) != null)
            localMap.get(StringDecoder.decode("", "")).toString()
        else
            ""

        val action = if (localMap.get(StringDecoder.decode("", "")) != null)
            localMap.get(StringDecoder.decode("", "")).toString()
        else
            ""

        if (!TextUtils.isEmpty(btn)) {
            this.buttonText = btn
        }

        try {
            if (!TextUtils.isEmpty(action)) {
                // For example "2" sets 2, while "x" throws and clickAction keeps its previous
                // value.
                this.clickAction = action.toInt()
            }
        } catch (ignored: Throwable) {
        }
    }

    fun parseServerConfig(serverMap: Map<String, Any?>) {
        // Without the config key the method returns here, so the currency is not read either.
        if (!serverMap.containsKey(StringDecoder.decode("", ""))) {
            return
        }

        // A null value turns into "null", which JSONObject rejects; the error is printed and the
        // titles stay as they were.
        val jsonStr = serverMap.get(StringDecoder.decode("", "")).toString()
        try {
            val jsonObject = JSONObject(jsonStr)
            // optJSONObject gives null for a missing or non-object entry, and readTitles then
            // changes nothing.
            readTitles(jsonObject.optJSONObject(StringDecoder.decode("", "")))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        try {
            val currency = serverMap.get(StringDecoder.decode("", ""))
            // Only an ATAdConst.CURRENCY instance replaces the RMB default.
            if (currency != null && currency is ATAdConst.CURRENCY) {
                this.currency = currency
            }
        } catch (ignored: Throwable) {
        }
    }

    fun parseRequestInfo(localMap: Map<String, Any?>) {
        parseCommonParams(localMap)

        try {
            val key = StringDecoder.decode("", "")
            if (localMap.containsKey(key)) {
                val possible = localMap.get(key)
                // Set only when the entry is a MediationSplashRequestInfo; any other value leaves
                // requestInfo unchanged.
                if (possible is MediationSplashRequestInfo) {
                    this.requestInfo = possible
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    // Reads width/height overrides from the map; invalid values fall back to the previous size.
    fun applySizeOverrides(localMap: Map<String, Any?>) {
        val widthKey = StringDecoder.decode("", "")

        val heightKey = StringDecoder.decode("", "")
        val altHeightKey = StringDecoder.decode("", "")

        val bannerWidthKey = if (localMap.containsKey(widthKey)) localMap.get(widthKey).toString() else ""

        // The first height key takes precedence; the alternate key is read only when the first is
        // absent.
        val bannerHeight = when {
            localMap.containsKey(heightKey) -> localMap.get(heightKey)
            localMap.containsKey(altHeightKey) -> localMap.get(altHeightKey)
            else -> null
        }

        // The size is saved before parsing so that bad results can be rolled back below.
        val fallbackWidth = this.width
        val fallbackHeight = this.height

        try {
            if (!TextUtils.isEmpty(bannerWidthKey)) {
                // Parsed as Double and then truncated, so "320.7" gives 320; non-numeric text
                // throws and the width is unchanged.
                this.width = bannerWidthKey.toDouble().toInt()
            }
        } catch (ignored: Throwable) {
        }

        if (bannerHeight != null) {
            try {
                this.height = bannerHeight.toString().toDouble().toInt()
            } catch (ignored: Throwable) {
            }
        }

        // Width must be positive, so "0" or "-5" restores the saved value. Height reverts only
        // when negative, so an explicit 0 height stays.
        if (this.width <= 0) {
            this.width = fallbackWidth
        }
        if (this.height < 0) {
            this.height = fallbackHeight
        }
    }
}
