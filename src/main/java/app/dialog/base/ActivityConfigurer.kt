package app.dialog.base

import androidx.fragment.app.FragmentActivity

interface ActivityConfigurer {
    /**
     * Perform a side effect on this activity.
     */
    fun configure(activity: FragmentActivity)
}
