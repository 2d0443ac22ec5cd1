/*
 * Supplies the advertising ID from the Huawei identifier client, with an availability check that
 * also accepts certain installed packages; requestAdId follows the same background fetch and
 * single-callback flow as the Honor provider, but tests the limit-ad-tracking flag.
 */
package adid.impl

import adid.api.AdIdException
import adid.api.AdIdProvider
import adid.api.AdLog
import adid.api.IdCallback
import android.content.Context
import app.util3.StringDecoder as Strings
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HuaweiAdIdProvider(private val context: Context) : AdIdProvider {
    override fun isAdIdAvailable(): Boolean {
        // Also counts as available when any of the listed packages is installed.
        return try {
            // The || chain stops at the first true; a missing package makes getPackageInfo throw,
            // which runCatching turns into false, so the catch below only sees exceptions from the
            // client check.
            AdvertisingIdClient.isAdvertisingIdAvailable(context) ||
                runCatching { context.packageManager.getPackageInfo(
                    Strings.decode("", ""),
                    0
                ) }.isSuccess ||
                runCatching { context.packageManager.getPackageInfo(
                    Strings.decode("", ""),
                    0
                ) }.isSuccess ||
                runCatching { context.packageManager.getPackageInfo(
                    Strings.decode("", ""),
                    0
                ) }.isSuccess
        } catch (e: Exception) {
            AdLog.error(e)
            false
        }
    }

    override fun requestAdId(getter: IdCallback?) {
        GlobalScope.launch(Dispatchers.IO) {
            AdLog.debug(Strings.decode("", ""))
            // Client exceptions end the request with a failure carrying the exception text, and
            // null info gets its own failure.
            val info = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                AdLog.error(e)
                getter?.onFailure(AdIdException(e.toString()))
                return@launch
            }
            if (info == null) {
                getter?.onFailure(AdIdException(Strings.decode("", "")))
                return@launch
            }
            // IDs with ad tracking limited are reported as failures.
            if (info.isLimitAdTrackingEnabled) {
                getter?.onFailure(AdIdException(Strings.decode("", "")))
                return@launch
            }
            AdLog.debug(Strings.decode("", ""))
            getter?.onSuccess(info.id)
        }
    }
}
