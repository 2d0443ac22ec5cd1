package app.banner.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A delegate function for providing default ViewModel creation extras.
 *
 * If the extras producer is absent or yields nothing, the owner is checked for default [CreationExtras]
 * (via [androidx.lifecycle.HasDefaultViewModelProviderFactory]).
 * If none exists, it falls back to an empty [CreationExtras].
 *
 * @param extrasProducer Optional lambda that provides [CreationExtras].
 * @param ownerLazy Lazy reference to the [ViewModelStoreOwner].
 */
private class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
