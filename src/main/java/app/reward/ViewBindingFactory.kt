/*
 * Acts as a factory function for the activity's binding. Every call inflates a new binding from
 * the activity's layoutInflater.
 */
package app.reward

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.databinding.WithdrawBinding

// Inflates the activity's layout binding on demand.
class ViewBindingFactory(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return WithdrawBinding.inflate(activity.layoutInflater)
    }
}
