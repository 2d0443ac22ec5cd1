package app.dialog.base

import androidx.fragment.app.FragmentActivity

fun interface ActivityConfigurer {
    /**
     * Perform a side effect on this activity.
     */
    fun configure(activity: FragmentActivity)
}
