/*
 * ViewModel holding three integer state flows, each starting at 0, that any holder of the instance
 * can read and update.
 */
package app.reward

import android.app.Application
import app.dialog.base.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WithdrawViewModel(application: Application) : ResourceViewModel(application) {

    val pageFlow : MutableStateFlow<Int> = MutableStateFlow(0)
    val countFlow : MutableStateFlow<Int> = MutableStateFlow(0)
    val stateFlow : MutableStateFlow<Int> = MutableStateFlow(0)

}
