/*
 * Adapts an untyped producer into one returning a ViewModelStoreOwner. The cast throws when the
 * produced value is null or not an owner.
 */
package app.reward

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
