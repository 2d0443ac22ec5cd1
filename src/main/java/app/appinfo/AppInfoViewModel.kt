/*
 * Reads the app's own icon, label and version name from PackageManager once, when the view model
 * is constructed. Each value is exposed as a MutableStateFlow that AppInfoActivity reads while
 * setting up its views.
 */
package app.appinfo

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.dialog.base.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class AppInfoViewModel(application: Application) : ResourceViewModel(application) {

    private val applicationInfo: ApplicationInfo = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
    val iconFlow: MutableStateFlow<Drawable> = MutableStateFlow(applicationInfo.loadIcon(application.packageManager))
    val labelFlow: MutableStateFlow<CharSequence> = MutableStateFlow(applicationInfo.loadLabel(application.packageManager))
    /**
     * versionName can be null. orEmpty turns that into an empty string, so the flow's type stays
     * non-null String.
     */
    val versionNameFlow: MutableStateFlow<String> = MutableStateFlow(application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty())

}
