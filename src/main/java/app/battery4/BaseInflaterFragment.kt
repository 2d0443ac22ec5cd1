/*
 * Gives the base binding fragment an InflaterBinding, so subclasses get that layout without doing
 * their own inflation.
 */
package app.battery4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.InflaterBinding
import app.dialog.base.BaseBindingFragment

abstract class BaseInflaterFragment: BaseBindingFragment<InflaterBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InflaterBinding {
        return InflaterBinding.inflate(inflater, container, false)
    }
}
