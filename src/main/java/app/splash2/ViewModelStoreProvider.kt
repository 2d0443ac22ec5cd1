/*
 * Exposes the activity's own view-model store, so view models are scoped to it.
 */
package app.splash2

import androidx.activity.ComponentActivity

fun ComponentActivity.viewModelStoreProvider(): androidx.lifecycle.ViewModelStore {
    return viewModelStore
}
