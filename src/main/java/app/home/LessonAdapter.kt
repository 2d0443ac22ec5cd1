/*
 * Shows lessons as list rows. createBinding inflates each row, and bindItem fills the image, title
 * and time from a LessonItem. Tapping a row opens PlayerActivity and passes the lesson as a string
 * extra.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AdWorkshop
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder as Strings
import coil.load
import coil.transform.RoundedCornersTransformation

class LessonAdapter(context: Context) : BaseListAdapter<LessonItem?, AdWorkshop>(context) {

    override fun bindItem(viewBinding: AdWorkshop, data: LessonItem?) {
        // bind views
        viewBinding.image.load(data?.imageUrl) {
            // The radius is read as a pixel dimension and applied to all four corners alike.
            val radius = this@LessonAdapter.context.resources.getDimension(AppResources.DimenIds.CORNER_RADIUS)
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }
        viewBinding.title.text = data?.title
        viewBinding.time.text = data?.time
        viewBinding.root.setOnClickListener {
            val intent = Intent(context, PlayerActivity::class.java)
            // With null data the safe call yields null, and toString turns that into the text
            // "null", so the extra is never absent.
            intent.putExtra(Strings.decode("", ""), data?.taskToJson().toString())
            context.startActivity(intent)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): AdWorkshop {
        // create view binding
        return AdWorkshop.inflate(LayoutInflater.from(context), parent, false)
    }

}
