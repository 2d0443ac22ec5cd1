package app.calvator.dialog

import C828eeee0Ce.B9gggB884gg_2
import C828eeee0Ce.Bd763dddd0B_2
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
        setCanceledOnTouchOutside(false)
        isCancelable = true

        val loaderBuilder = C589fCfff0f.B4Bgggg697g_2.B0f574ffBff_2(requireContext())
        val registryBuilder = C589fCfff0f.B2618Bvvvvv_2.B0f574ffBff_2()
        // Decoder chosen by API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registryBuilder.B0f574ffBff(Bd763dddd0B_2.B0f574ffBff_2())
        } else {
            registryBuilder.B0f574ffBff(B9gggB884gg_2.B2574Bkkkkk_2())
        }
        loaderBuilder.B4417pppBpp = registryBuilder.B4Bgggg697g()
        val imageLoader = loaderBuilder.B536sss8ssB()

        val view = binding.imageView
        val requestBuilder = CCd97dddd2.B451ooBo9oo_2.B0f574ffBff_2(view.context)
        requestBuilder.B2618Bvvvvv_4 = AppResources.colors.placeholder
        imageLoader.B3349aaBaaa(requestBuilder.C4aa508Caaa(view).B419xxxBx8x())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
