package app.battery7

import android.view.View
import androidx.activity.viewModels
import app.binding2.LoginCallback
import app.dialog.base.BaseDialogActivity
import app.protocol.ConfigRepository.TimeHelper
import app.util.ActivityTools.ActivityHelper
import app.util2.ToastUtil
import CalsaBex.AdErrorLogger
import app.util3.StringDecoder

class DiaryEditActivity : BaseDialogActivity() {

    override val screenName: String
        get() = StringDecoder.decode("", "")
    override val binding: LoginCallback by lazy { LoginCallback.inflate(layoutInflater) }
    override val presenter: HistoryViewModel by viewModels()

    override fun initViews() {
        ActivityHelper.setStatusBarTransparent(this, true)
        binding.backButton.setOnClickListener(::onBackClick)
        binding.timeView.text = TimeHelper.formatTime(TimeHelper.currentServerTime(), StringDecoder.decode("", ""))
        binding.saveButton.setOnClickListener(::onSaveClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        if (binding.contentInput.text.isNotEmpty()) {
            presenter.addItem(TimeHelper.currentServerTime(), binding.contentInput.text.toString())
            finish()
        } else AdErrorLogger.showErrorMsg("", "", ToastUtil)
    }
}
