/*
 * Callback contract for an ad that fails with an AppError or is dismissed.
 */
package ad.flyweight

import app.error.AppError

interface AdErrorListener {
    fun onAdFailed(adError: AppError)
    fun onAdDismissed()
}
