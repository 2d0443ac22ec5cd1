/*
 * Binds each diary entry to a list row, showing its formatted time and content, and hides the row
 * header on every entry but the first in the item list.
 */
package app.battery7

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.DiaryItemBinding
import app.dialog.base.BaseListAdapter
import app.protocol.ConfigRepository.TimeHelper
import app.util2.setGoneIfPresent
import app.util3.StringDecoder

class DiaryAdapter(context: Context) : BaseListAdapter<DiaryEntry, DiaryItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): DiaryItemBinding =
        DiaryItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(viewBinding: DiaryItemBinding, data: DiaryEntry) {
        // Only the first entry shows the header
        if (items.indexOf(data) != 0) {
            viewBinding.headerView.setGoneIfPresent()
        }
        viewBinding.timeText.text = TimeHelper.formatTime(data.diaryTime, StringDecoder.decode("", ""))
        viewBinding.contentText.text = data.diaryContent
    }
}
