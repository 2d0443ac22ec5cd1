/*
 * Shows saved charge records and usage totals. On each resume, it reads a JSON string from the
 * key-value store and parses it with Gson into a record list. It then shows or hides the empty
 * placeholder, passes the non-null records to the adapter, and fills today's and all-time count
 * and duration views from the view model. The savedRecords getter re-reads and re-parses the store
 * on every access.
 */
package app.battery5

import app.reflect.GsonTypeToken
import app.binding2.ChargeRecordBinding
import app.dialog.base.BaseBindingFragment
import kvstore.KeyValueStore as Prefs2
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder as Strings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.gson.Gson

class TimerFragment : BaseBindingFragment<ChargeRecordBinding>() {
    override fun getScreenName(): String =
         Strings.decode("", "")
   val viewModel: UsageViewModel by viewModels()
   val activityViewModel by lazy {
      RecordAdapter(requireActivity())
   }
   override fun initViews() = Unit

   val storedJson: String
   get() = Prefs2.getInstance().getString(Strings.decode("", ""), "")

   val savedRecords: List<ChargeRecord?>?
   get() = storedJson?.let {
      val type = RecordListType().type
      Gson().fromJson(storedJson, type)
   }
   class RecordListType : GsonTypeToken<List<ChargeRecord?>?>()

   // Splits the duration in milliseconds into hours, minutes and seconds.
   fun showDuration(time: Long, textView: TextView) {
      /**
       * Hours are not wrapped at 24: 3,725,000 ms gives 1 hour, a remainder of 125,000, then 2
       * minutes and 5 seconds.
       */
      val hours = (time / 3_600_000).toInt()
      val remainingMs = time % 3_600_000
      val minutes = (remainingMs / 60_000).toInt()
      val seconds = (remainingMs % 60_000 / 1_000).toInt()
      val h = String.format(Strings.decode("", ""), hours)
      val m = String.format(Strings.decode("", ""), minutes)
      val s = String.format(Strings.decode("", ""), seconds)
      textView.text = "$h:$m:$s"
   }

   override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChargeRecordBinding {
     return ChargeRecordBinding.inflate(inflater, container, false)
   }

   override fun onResume() {
       super.onResume()
       if (savedRecords == null) {
         binding.emptyContainer.setVisibleIfPresent()
       } else {
         binding.emptyContainer.setGoneIfPresent()
         // Null entries inside the parsed list are dropped before reaching the adapter.
         savedRecords?.let { activityViewModel.updateItems(it.filterNotNull(), true) }
       }
               // The adapter is reattached on each resume, including when nothing was stored.
               binding.recordList.adapter = activityViewModel
               binding.todayCountText.text = viewModel.getDailyCount().toString()
               showDuration(viewModel.getDailyTime(), binding.todayTimeText)

               binding.totalCountText.text = viewModel.totalCount.toString()
               showDuration(viewModel.totalTime, binding.totalTimeText)
   }
}
