/*
 * Drives a list of flippable card headers: each row shows one of two icons according to its item's
 * flopped flag. A tap, or a FLOP status at bind time, plays a rotate-and-scale sequence that marks
 * the item flopped and reports its index to onFlopListener. A STANDBY turn moves along the list:
 * start() gives it to index 0, and the shake animator that a STILLNESS bind creates passes it on
 * through scheduleNext when it ends or is cancelled. The companion functions take the binding,
 * item and adapter explicitly, and the items' flopStatus, flopped and flopAnim fields are the
 * state they all share.
 */
package app.cardflip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.animateShake
import app.dialog.base.BaseListAdapter
import app.ui.binding.HeaderBinding
import app.util3.StringDecoder as Strings
import app.cardflip.AppIds.DrawableIds

/**
 * onFlopListener receives the list index of each item whose flip sequence finishes.
 */
class FlopAdapter(context: Context, val onFlopListener: OnIndexSelectedListener) : BaseListAdapter<FlopState2, HeaderBinding>(context) {

    companion object{
        fun onScaleValueUpdate(viewBinding: HeaderBinding, valueAnimator: ValueAnimator) {
            applyScaleValue(viewBinding, valueAnimator)
        }

        fun onScaleAnimationUpdate(viewBinding: HeaderBinding, valueAnimator: ValueAnimator) {
            applyScaleAnimation(viewBinding, valueAnimator)
        }

        /**
         * Set as the row's click listener in bindItem, so it also runs when bindItem calls
         * performClick for a FLOP item.
         */
        fun handleClick(viewBinding: HeaderBinding, item: FlopState2, adapter: FlopAdapter, it: View) {
            playFlopAnimation(viewBinding, item, adapter, it)
        }

        fun getOnFlopListener(adapter: FlopAdapter): OnIndexSelectedListener {
            return adapter.onFlopListener
        }

        fun scheduleFrom(adapter: FlopAdapter, item: FlopState2) {
            adapter.scheduleNext(item)
        }

        /**
         * Builds four animators played one after another, 1100 + 500 + 550 + 500 = 2650 ms in
         * total, and marks the item flopped when the whole set ends.
         */
        fun playFlopAnimation(viewBinding: HeaderBinding, item: FlopState2, adapter: FlopAdapter, it: View) {
            // Простая анимация вращения
            val rotationAnimator = ObjectAnimator.ofFloat(
                viewBinding.headerImage,
                Strings.decode("", ""),
                0f, 720f // 2 полных оборота
            ).apply {
                duration = 1100
            }

            // Анимация увеличения
            val scaleUpAnimator = ValueAnimator.ofFloat(1f, 1.12f).apply {
                duration = 500
                // The value goes from 1 to 1.12 over 500 ms and is written to both axes, so the
                // image grows without changing its aspect ratio.
                addUpdateListener { animation -> onScaleAnimationUpdate(viewBinding, animation) }
            }

            // Обратный оборот, по окончании меняет картинку
            val scaleDownAnimator = ObjectAnimator.ofFloat(
                viewBinding.headerImage,
                Strings.decode("", ""),
                0f, -360f
            ).apply {
                duration = 550
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The icon changes only when this third step ends, so the last step
                        // shrinks the new icon back to its normal size.
                        viewBinding.headerImage.setImageResource(DrawableIds.secondaryIcon)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

            // Анимация возвращения в исходное состояние
            val scaleBackAnimator = ValueAnimator.ofFloat(1.12f, 1f).apply {
                duration = 500
                addUpdateListener { animation -> onScaleValueUpdate(viewBinding, animation) }
            }

            // Комбинирование анимаций
            val animatorSet = AnimatorSet().apply {
                // Последовательное выполнение анимаций
                playSequentially(
                    rotationAnimator,
                    scaleUpAnimator,
                    scaleDownAnimator,
                    scaleBackAnimator
                )
            }

            // The set starts before the old animator is cancelled and the scale and rotation are
            // reset below.
            animatorSet.start()

            // When the item's shake animator fires its cancel listener, that listener sets
            // STILLNESS and hands the turn to the next item; the RUNNING assignment comes after
            // it, so RUNNING is the status that stays.
            item.flopAnim?.cancel()
            viewBinding.headerImage.scaleX = 1f
            viewBinding.headerImage.scaleY = 1f
            viewBinding.headerImage.rotation = 0f
            // While the item is RUNNING, scheduleNext skips it.
            item.flopStatus = FlopState.RUNNING

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // From now on bindItem shows secondaryIcon and disables the row; indexOf gives
                    // the item's current position, or -1 if it is no longer in items.
                    item.flopped = true
                    item.flopStatus = FlopState.STILLNESS
                    viewBinding.headerImage.isEnabled = false
                    getOnFlopListener(adapter).onIndexSelected(adapter.items.indexOf(item))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }


        // Методы для обработки обновлений анимации
        fun applyScaleAnimation(viewBinding: HeaderBinding, animation: ValueAnimator) {
            // The cast holds because the animator was made with ofFloat.
            val scale = animation.animatedValue as Float
            viewBinding.headerImage.scaleX = scale
            viewBinding.headerImage.scaleY = scale
        }

        /**
         * Same body as applyScaleAnimation; it drives the shrink back from 1.12 to 1.
         */
        fun applyScaleValue(viewBinding: HeaderBinding, animation: ValueAnimator) {
            val scale = animation.animatedValue as Float
            viewBinding.headerImage.scaleX = scale
            viewBinding.headerImage.scaleY = scale
        }
    }
    /**
     * Lets start() hand out the first turn only once.
     */
    var started: Boolean = false

    /**
     * Gives STANDBY to the next item after this one that is neither flopped nor RUNNING, searching
     * in a circle, and does nothing once every item is flopped.
     */
    fun scheduleNext(item: FlopState2) {
        if (items.all { it.flopped }) {
            return
        }
        // Wraps around at the end: with 3 items, index 2 leads to index 0 and index 0 leads to
        // index 1.
        val nextIndex = if (items.indexOf(item) == items.size - 1) 0 else items.indexOf(item) + 1
        if (items[nextIndex].flopped || items[nextIndex].flopStatus == FlopState.RUNNING) {
            scheduleNext(items[nextIndex]) // рекурсивно пробуем следующий
        } else {
            // notifyItemChanged rebinds that row, so bindItem runs its STANDBY branch.
            items[nextIndex].flopStatus = FlopState.STANDBY
            notifyItemChanged(nextIndex)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): HeaderBinding {
        val inflater = LayoutInflater.from(context)
        val itemBinding = HeaderBinding.inflate(inflater, parent, false)
        return itemBinding
    }

    override fun bindItem(viewBinding: HeaderBinding, item: FlopState2) {
        if (item.flopped) viewBinding.headerImage.setImageResource(DrawableIds.secondaryIcon) else viewBinding.headerImage.setImageResource(DrawableIds.accentIcon)
        // A disabled view ignores taps, so a flopped card can't be flipped again by the user.
        viewBinding.headerImage.isEnabled = !item.flopped
        viewBinding.headerImage.setOnClickListener {
            handleClick(viewBinding, item, this, it)
        }
        when (item.flopStatus) {
            FlopState.STANDBY -> {
                if (!item.flopped) {
                    // flopAnim stays null until a STILLNESS bind creates it, and until then this
                    // branch does nothing.
                    item.flopAnim?.start()
                }
            }

            FlopState.FLOP -> {
                // Runs the click listener set just above, which starts the flip from inside the
                // bind.
                viewBinding.headerImage.performClick()
            }

            FlopState.STILLNESS -> {
                // The null check keeps each item to a single shake animator across rebinds.
                if (item.flopAnim == null) {
                    item.flopAnim = animateShake(
                        viewBinding.headerImage,
                        0.9F,
                        1.1F,
                        10f,
                        1000
                    ).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            // Ending and cancelling both return the item to STILLNESS and pass the
                            // turn to the next one.
                            override fun onAnimationEnd(animation: Animator) {
                                item.flopStatus = FlopState.STILLNESS
                                scheduleNext(item)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                item.flopStatus = FlopState.STILLNESS
                                scheduleNext(item)
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }

                }

            }

            else -> {
            }

        }
    }

    fun start() {
        if (!started) {
            started = true
            // With an empty list, started still becomes true, so later calls to start() do
            // nothing.
            if (items.isNotEmpty()) {
                items[0].flopStatus = FlopState.STANDBY
                notifyItemChanged(0)
            }
        }
    }
}
