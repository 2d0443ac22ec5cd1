package app.banner.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dialog.base.ActivityConfigurer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A callback that starts a bounce animation when the activity is configured.
 *
 * @property fragment The fragment that owns the UI components.
 * @property autoClick Holds the flag indicating whether to perform automatic clicking.
 */
internal class CheckedStartCallback(private val fragment: RewardGridFragment, private val autoClick: Ref.BooleanRef) :
    ActivityConfigurer {
    override fun configure(activity: FragmentActivity) {
        fragment.bounceAnimator.start()
        fragment.isAnimating = true

        if (autoClick.element) {
            fragment.lifecycleScope.launch {
                delay(700L)

                if (fragment.binding.checkBox.isChecked) {
                    fragment.binding.actionButton.performClick()
                }
            }
        }
    }
}
