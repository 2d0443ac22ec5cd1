/*
 * Binds each novice award task into a row showing its name, an integer progress bar and text, its
 * reward, and a claim button. The button's image and enabled state depend on how the task's day
 * compares with currentDay, whether the task is complete, and whether its reward has been
 * received. The row's place in items sets its divider, top margin and timeline lines. Taps on the
 * button go to TaskActionListener, which decides what a claim or a not-ready tap does.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.base.AppResources
import databinding.AwardResources
import app.dialog.base.BaseListAdapter
import app.dialog.binding.AwardDayBinding
import SyteTec.NoviceAwardDayTask
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder

/**
 * currentDay is fixed for the adapter's lifetime, and every row is sorted into past, today or
 * future against it at bind time.
 */
class AwardDayAdapter(
    context: Context,
    private val currentDay: Int,
    private val listener: TaskActionListener
) : BaseListAdapter<NoviceAwardDayTask, AwardDayBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): AwardDayBinding {
        return AwardDayBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(binding: AwardDayBinding, item: NoviceAwardDayTask) {
        binding.taskName.text = item.taskName
        // Integer percentage, truncated: 3 of 4 gives 75, and 1 of 3 gives 33.
        binding.progressBar.progress = item.taskProgressCurrent * 100 / item.taskProgressTotal
        binding.progressText.text = context.getString(
            AwardResources.AwardStringIds.taskProgress, item.taskProgressCurrent, item.taskProgressTotal
        )
        // A finished task's progress text is white; an unfinished one takes a color string from
        // StringDecoder, parsed by Color.parseColor.
        if (item.taskProgressCurrent == item.taskProgressTotal) {
            binding.progressText.setTextColor(Color.WHITE)
        } else {
            binding.progressText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        }
        binding.rewardText.text = context.getString(
            AwardResources.AwardStringIds.taskReward, item.taskReward
        )
        // Only the row equal to items.last() hides its divider.
        binding.divider.visibility = if (items.last() == item) View.GONE else View.VISIBLE
        (binding.taskName.layoutParams as ConstraintLayout.LayoutParams).topMargin = (if (items.first() == item) {
            context.resources.getDimension(AppResources.DimenIds.firstItemTopMargin)
        } else {
            context.resources.getDimension(AppResources.DimenIds.itemTopMargin)
        }).toInt()
        // Future day: the button stays visible but disabled with the locked image, and the
        // received icon is hidden.
        if (item.day > currentDay) {
            binding.claimButton.isEnabled = false
            binding.claimButton.setVisibleIfPresent()
            binding.receivedIcon.setGoneIfPresent()
            binding.claimButton.setImageResource(AwardResources.AwardDrawableIds.locked)
        } else if (item.day == currentDay) {
            if (item.taskProgressCurrent == item.taskProgressTotal) {
                if (item.taskReceive) {
                    binding.claimButton.isEnabled = false
                    binding.claimButton.setGoneIfPresent()
                    binding.receivedIcon.setVisibleIfPresent()
                } else {
                    binding.claimButton.isEnabled = true
                    binding.claimButton.setVisibleIfPresent()
                    binding.receivedIcon.setGoneIfPresent()
                    binding.claimButton.setImageResource(AwardResources.AwardDrawableIds.claimable)
                }
            } else {
                binding.claimButton.isEnabled = true
                binding.claimButton.setVisibleIfPresent()
                binding.receivedIcon.setGoneIfPresent()
                binding.claimButton.setImageResource(AwardResources.AwardDrawableIds.inProgress)
            }
        } else {
            // Past days follow the same rules as today, except that an unfinished task shows the
            // missed image instead of in-progress.
            if (item.taskProgressCurrent == item.taskProgressTotal) {
                if (item.taskReceive) {
                    binding.claimButton.isEnabled = false
                    binding.claimButton.setGoneIfPresent()
                    binding.receivedIcon.setVisibleIfPresent()
                } else {
                    binding.claimButton.isEnabled = true
                    binding.claimButton.setVisibleIfPresent()
                    binding.receivedIcon.setGoneIfPresent()
                    binding.claimButton.setImageResource(AwardResources.AwardDrawableIds.claimable)
                }
            } else {
                binding.claimButton.isEnabled = true
                binding.claimButton.setVisibleIfPresent()
                binding.receivedIcon.setGoneIfPresent()
                binding.claimButton.setImageResource(AwardResources.AwardDrawableIds.missed)
            }
        }
        // A claim fires only for a complete, unreceived task. Any other tap reports not-ready,
        // with isOverdue true only for a past day left unfinished: day 2 at 1 of 3 with currentDay
        // 4 gives true.
        binding.claimButton.setOnClickListener {
            val progressCurrent = item.taskProgressCurrent
            val progressTotal = item.taskProgressTotal
            if (progressCurrent == progressTotal && !item.taskReceive) {
                listener.onTaskClaim(item)
            } else {
                listener.onTaskNotReady(item, item.day < currentDay && progressCurrent != progressTotal)
            }
        }
        // The day icon reflects completion alone, whatever the day or received state.
        if (item.taskProgressCurrent == item.taskProgressTotal) {
            binding.dayIcon.setImageResource(AwardResources.AwardDrawableIds.dayDone)
        } else {
            binding.dayIcon.setImageResource(AwardResources.AwardDrawableIds.dayPending)
        }
        // Both lines are made visible first, so the checks below are the only thing that hides
        // them; a single-item list hides both.
        binding.bottomLine.setVisibleIfPresent()
        binding.topLine.setVisibleIfPresent()
        if (items.first() == item) {
            binding.topLine.setGoneIfPresent()
        }
        if (items.last() == item) {
            binding.bottomLine.setGoneIfPresent()
        }
    }
}
