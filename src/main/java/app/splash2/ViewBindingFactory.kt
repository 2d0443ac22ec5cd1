/*
 * Inflates the launch screen's binding through the activity's layout inflater, returning it as a
 * plain ViewBinding.
 */
package app.splash2

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.binding2.ActivityLaunchBinding

fun AppCompatActivity.viewBindingFactory(): ViewBinding {
    return ActivityLaunchBinding.inflate(layoutInflater)
}
