/*
 * Maps the device manufacturer to a key, compares a referrer host with it, and starts an activity
 * by action name.
 */
package app.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.util3.StringDecoder

object VendorHelper {

  /**
   * The manufacturer is lowercased before matching, and unknown makers give null.
   */
  fun getManufacturerKey(): String? = when (Build.MANUFACTURER.lowercase()) {
    StringDecoder.decode("", "") -> StringDecoder.decode("", "")
    StringDecoder.decode("", "") -> StringDecoder.decode("", "")
    StringDecoder.decode("", "") -> StringDecoder.decode("", "")
    StringDecoder.decode("", "") -> StringDecoder.decode("", "")
    else -> null
  }

  fun matchesReferrer(referrer: Uri?): Boolean {
    // Returns false for a null referrer, a null host, or an unrecognised manufacturer.
    return referrer?.host != null && referrer.host == getManufacturerKey()
  }

  /**
   * The action is the package name plus a suffix. NEW_TASK allows starting from a non-Activity
   * context, and startReference is added as an extra only when it is non-null.
   */
  fun launchAutoStartSettings(context: Context, startReference: String?) {
    val intent = Intent(context.packageName + StringDecoder.decode("", ""))
    intent.addCategory(StringDecoder.decode("", ""))
    if (startReference != null) {
      intent.putExtra(StringDecoder.decode("", ""), startReference)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }
}
