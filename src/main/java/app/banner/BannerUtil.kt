package app.banner

import android.content.Context

/**
 * Banner sizing: a banner spans the screen's width. Callers name this width in several forms
 * (screen width, banner size, the width handed to a banner request).
 */
object BannerUtil {
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = screenWidth(context)

    @JvmStatic
    fun bannerSize(context: Context): Int = screenWidth(context)

    @JvmStatic
    fun banner_size(context: Context): Int = screenWidth(context)

    @JvmStatic
    fun getBannerHeight(context: Context): Int = screenWidth(context)

    @JvmStatic
    fun getSlotId(context: Context): Int = screenWidth(context)
}
