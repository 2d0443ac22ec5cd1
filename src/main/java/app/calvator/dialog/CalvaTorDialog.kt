/*
 * Shows a full-screen, undimmed dialog with tracking turned off. When its views are set up, it
 * builds an image loader from a module set and loads the placeholder color resource into the
 * binding's image view. show first removes this fragment in its own committed transaction and then
 * shows it. Any exception from either step is printed and not rethrown.
 */
package app.calvator.dialog

import imageloader.AppComponent
import imageloader.ModuleSet
import imagemodules.ImageModules
import imagerequest.ImageRequest
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder as Strings
import databinding.CashPickerBinding

class CalvaTorDialog : BaseBindingDialogFragment<CashPickerBinding>() {
    override fun isTrackingEnabled(): Boolean = false
    override fun getScreenName(): String =  Strings.decode("", "")
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CashPickerBinding.inflate(inflater, container, false)

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        // Outside touches never close the dialog, while isCancelable still lets other cancel
        // actions, such as back, close it.
        setOutsideTouchCancelable(false)
        isCancelable = true

        val loaderBuilder = AppComponent.ImageLoaderBuilder(requireContext())
        val registryBuilder = ModuleSet.Builder()
        // Decoder chosen by API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registryBuilder.add(ImageModules.DefaultModule())
        } else {
            registryBuilder.add(ImageModules.DefaultModule())
        }
        loaderBuilder.modules = registryBuilder.build()
        // A new loader is built on each initViews call and used only for this single request.
        val imageLoader = loaderBuilder.build()

        val view = binding.imageView
        val requestBuilder = ImageRequest.Builder(view.context)
        requestBuilder.data = AppResources.colors.placeholder
        imageLoader.load(requestBuilder.target(view).build())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // commit() is asynchronous, so the removal is queued ahead of the transaction that
            // super.show adds.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
