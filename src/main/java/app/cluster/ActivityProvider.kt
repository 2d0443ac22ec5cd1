package app.cluster

import android.app.Activity

/**
 * 当前 Activity 的提供者
 */
interface ActivityProvider {
    /**
     * 获取当前 Activity
     */
    fun getCurrentActivity(): Activity?
}
