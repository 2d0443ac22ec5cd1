package app.banner.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lambda function that returns the appropriate ViewModel factory based on the owner's type.
 *
 * If the owner implements [HasDefaultViewModelProviderFactory], its default factory is used.
 * Otherwise, the factory from the current [Fragment] is used.
 *
 * @param fragment The Fragment from which to retrieve the default factory if necessary.
 * @param ownerLazy A lazy-loaded [ViewModelStoreOwner], typically the ViewModel owner.
 * @return A [ViewModelProvider.Factory] instance.
 */
private class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
