/*
 * Supplies the CreationExtras used to create a ViewModel. It uses the producer's extras when a
 * producer exists and returns non-null; otherwise it uses the owner's default extras if the owner
 * has a default factory, else CreationExtras.Empty.
 */
package app.reward

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        if (extrasProducer != null) extras = extrasProducer.invoke()
        // A missing producer and a producer that returns null both fall through to the owner.
        if (extras != null) return extras

        // The lazy owner is resolved only here, so it is never touched when the producer supplies
        // extras.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
