package app.banner.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A function that returns the ViewModel store of the corresponding owner.
 *
 * @param ownerLazy A lazy delegate that represents the ViewModel store owner.
 */
private class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
