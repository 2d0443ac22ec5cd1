package app.battery4

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.appinfo.AppInfoActivity
import app.binding2.SettingsBinding
import app.dialog.base.BaseBindingFragment
import app.settings.SettingsViewModel
import app.util3.StringDecoder
import app.web.WebHelper
import helper.ActivityHelper
import app.util.ToastHelper

class SettingsFragment : BaseBindingFragment<SettingsBinding>(), View.OnClickListener {
    val viewModel: SettingsViewModel by viewModels()

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        val layoutParams = binding.topView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, ActivityHelper.getStatusBarHeight(requireContext()), 0, 0)
        binding.appInfoItem.setOnClickListener(this)
        binding.versionItem.setOnClickListener(this)
        binding.noticeItem.setOnClickListener(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        return SettingsBinding.inflate(inflater, container, false)
    }

    override fun onClick(v: View?) {
        if (v == binding.appInfoItem) {
            startActivity(Intent(requireContext(), AppInfoActivity::class.java))
        } else if (v == binding.versionItem) {
            // Show the installed version name
            val message = StringDecoder.decode("", "") + requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            ToastHelper.show(message)
        } else if (v == binding.noticeItem) {
            WebHelper.open(requireContext())
        }
    }
}
