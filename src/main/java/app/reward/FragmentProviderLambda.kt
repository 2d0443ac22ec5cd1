/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package app.reward

import androidx.fragment.app.Fragment

class FragmentProviderLambda(private val fragment: Fragment)  : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
