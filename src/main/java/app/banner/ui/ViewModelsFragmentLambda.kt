package app.banner.ui

import androidx.fragment.app.Fragment

/**
 * A function that returns the given Fragment.
 *
 * This is used as the owner producer for the Fragment's ViewModel.
 *
 * @property fragment The Fragment to return.
 */
internal class ViewModelsFragmentLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
