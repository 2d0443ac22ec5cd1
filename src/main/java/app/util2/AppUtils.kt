/*
 * Process, settings-page and activity-state helpers, each stateless and taking what it needs as
 * arguments.
 */
package app.util2

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 应用工具
 */
object AppUtils {

    /** 当前进程是否为应用主进程（进程名与包名相同） */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // From API 28 the process name comes straight from Application.getProcessName.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pid = android.os.Process.myPid()
            // Earlier releases match this process's pid in the running-process list; a null list
            // or no match leaves the name null.
            am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
        // An unknown name counts as the main process, so only a known, different name returns
        // false.
        return processName == null || processName == context.packageName
    }

    /** 打开本应用的系统设置页 */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Activity 不存在、正在结束或已销毁 */
    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
