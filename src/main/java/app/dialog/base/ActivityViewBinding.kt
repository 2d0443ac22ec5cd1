/*
 * Lazily inflates an activity's ViewBinding on first access from its layoutInflater, with
 * synchronized initialization.
 */
package app.dialog.base

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Utility for getting ViewBinding in Activity
 */
inline fun <T: ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    bindingInflater.invoke(layoutInflater)
}
