/*
 * Supplies view-model creation extras from the given producer when there is one, otherwise the
 * activity's defaults.
 */
package app.splash2

import androidx.activity.ComponentActivity

fun ComponentActivity.creationExtrasProvider(extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?): androidx.lifecycle.viewmodel.CreationExtras {
    return extrasProducer?.invoke() ?: defaultViewModelCreationExtras
}
