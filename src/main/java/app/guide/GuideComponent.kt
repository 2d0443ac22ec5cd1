package app.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component

/**
 * A guide-view component as the wallet's guides write it: its type is the guide library's anchor,
 * its height the fit position, and createView gives the view.
 */
interface GuideComponent : Component {
    fun getType(): Int
    fun createView(inflater: LayoutInflater): View
    fun getHeight(): Int

    override fun getAnchor(): Int = getType()
    override fun getFitPosition(): Int = getHeight()
    override fun getView(inflater: LayoutInflater): View = createView(inflater)
}
