package app.banner.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A delegate function for getting the ViewModel store owner.
 *
 * It returns the ViewModel store owner produced by the given lambda.
 *
 * @param ownerProducer A function that returns the ViewModel store owner.
 */
private class ViewModelOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
