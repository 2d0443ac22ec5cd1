package app.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component

/**
 * A tip beside a guide's highlighted view as the app's pages describe it (its anchor side as a type,
 * its view, height and offsets), handed to the guide library as its [Component].
 */
interface GuideComponent : Component {
    fun getType(): Int

    fun createView(inflater: LayoutInflater): View

    fun getHeight(): Int

    override fun getView(inflater: LayoutInflater): View = createView(inflater)

    override fun getAnchor(): Int = getType()

    override fun getFitPosition(): Int = Component.FIT_CENTER
}
