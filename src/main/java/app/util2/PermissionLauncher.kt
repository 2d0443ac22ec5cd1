/*
 * Registers single-permission request launchers on an activity or fragment. It also launches them
 * with a permission name taken from StringDecoder. Both register functions forward the granted
 * flag through invokeCallback to the caller's lambda. The register call has to happen while the
 * owner is being created, as registerForActivityResult requires. The launch helpers are then
 * called later on the returned launcher.
 */
package app.util2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util3.StringDecoder

fun AppCompatActivity.registerPermissionLauncher(callback: (Boolean) -> Unit): ActivityResultLauncher<String> {
    val launcher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        invokeCallback(callback, granted)
    }
    return launcher
}

fun Fragment.registerFragmentPermissionLauncher(callback: (Boolean) -> Unit): ActivityResultLauncher<String> {
    val launcher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        invokeCallback(callback, granted)
    }
    return launcher
}

/**
 * This helper and launchPermissionRequest request the same StringDecoder value.
 */
fun ActivityResultLauncher<String>.launchRequest() {
    launch(StringDecoder.decode("", ""))
}

fun ActivityResultLauncher<String>.launchPermissionRequest() {
    launch(StringDecoder.decode("", ""))
}

private fun invokeCallback(callback: (Boolean) -> Unit, granted: Boolean) = callback(granted)
