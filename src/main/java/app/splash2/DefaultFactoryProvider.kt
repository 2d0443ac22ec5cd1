/*
 * Returns the activity's default view-model factory unchanged, adding no factory logic.
 */
package app.splash2

import androidx.activity.ComponentActivity

fun ComponentActivity.defaultFactoryProvider(): androidx.lifecycle.ViewModelProvider.Factory {
    return defaultViewModelProviderFactory
}
