/*
 * Keeps at most one reward popup in a static slot: each entry point dismisses the previous
 * instance, builds a new one for the given activity and fills in its listener, images and texts.
 * showForTopActivity then shows it at once, while showPopup leaves it for showCurrent. show
 * anchors it at the top of the decor view, retrying once if the window is not attached, and
 * schedules dismiss after 5 s. dismiss cancels the instance's pending callbacks and empties the
 * slot.
 */
package app.reward

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ad.flyweight.ActivityTracker
import app.dialog.base.AppResources.Id
import app.dialog.base.AppResources.Layout
import app.dialog.base.AppResources.Style
import app.dialog.base.PopupHelper

class RewardPopup(context: Context) {
    /**
     * Runs the delayed show and auto-dismiss on the UI thread, and lets dismiss cancel both in one
     * call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var popup: PopupHelper? = null
    private val rootView: View
    private val logoImage: ImageView
    private val picImage: ImageView
    private val titleText: TextView
    private val descText: TextView

    companion object {
        /**
         * Replaced on every show call and emptied by dismiss or clearCurrent.
         */
        private var current: RewardPopup? = null

        fun showPopup(
            activity: Activity,
            logoResId: Int,
            picResId: Int,
            titleResId: Int,
            descResId: Int,
            clickListener: View.OnClickListener?
        ) {
            // 安全检查：如果Activity正在结束则直接返回
            if (activity.isFinishing) {
                return
            }

            // 清理旧实例
            current?.dismiss()
            // 创建新实例
            current = RewardPopup(activity)

            if (current?.popup == null) {
                current?.dismiss()
                return
            }
            current?.setClickListener(clickListener)
            // 配置其他参数
            current?.setLogo(logoResId)
            current?.setPic(picResId)
            current?.setTitle(titleResId)
            current?.setDescription(descResId)
            // 注意：不立即显示

        }

        fun showForTopActivity(logoResId: Int, picResId: Int, titleResId: Int, descResId: Int, clickListener: View.OnClickListener?) {
            // If there is no tracked activity or it is finishing, nothing changes and any previous
            // popup stays in place.
            val activity = ActivityTracker.get().currentActivity
            if (activity == null || activity.isFinishing) {
                return
            }

            // 清理旧实例
            current?.dismiss()
            // 创建新实例
            current = RewardPopup(activity)

            if (current?.popup == null) {
                current?.dismiss()
                return
            }
            current?.setClickListener(clickListener)
            // 配置其他参数
            current?.setLogo(logoResId)
            current?.setPic(picResId)
            current?.setTitle(titleResId)
            current?.setDescription(descResId)

            current?.show(activity)
        }

        fun clearCurrent() {
            current = null
        }

        fun showCurrent(activity: Activity) {
            current?.show(activity)
        }
    }

    init {
        popup = PopupHelper(
            context = context,
            width = -1,
            heigth = -1,
            layoutId = Layout.popup_reward
        ).apply {
            // The activity keeps input focus, and touches outside do not close the popup, so it
            // stays until the timer or dismiss runs.
            popupWindow?.isFocusable = false
            popupWindow?.isOutsideTouchable = false
        }
        popup?.popupWindow?.animationStyle = Style.PopupAnimation
        // The non-null assertions make construction throw if the layout lacks any of these views.
        val contentView = popup?.contentView!!
        rootView = contentView.findViewById<View>(Id.reward_root)!! // 根布局
        logoImage = contentView.findViewById<ImageView>(Id.reward_logo)!! // 图标
        picImage = contentView.findViewById<ImageView>(Id.reward_pic)!! // 图片
        titleText = contentView.findViewById<TextView>(Id.reward_title)!! // 标题
        descText = contentView.findViewById<TextView>(Id.reward_desc)!!   // 描述
    }

    fun setLogo(id: Int) {
        // With id 0, the logo keeps the layout's default image.
        if (id != 0x0) {
            logoImage.setImageResource(id)
        }
    }

    fun setPic(id: Int) {
        // With no picture, the view is removed from the layout instead of staying as an empty gap.
        if (id == 0x0) {
            picImage.visibility = View.GONE
        } else {
            picImage.setImageResource(id)
        }
    }

    fun setTitle(id: Int) {
        val stringValue = rootView.context?.getString(id)
        titleText.setText(stringValue)
    }

    fun setDescription(id: Int) {
        val stringValue = rootView.context?.getString(id)
        descText.setText(stringValue)
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        rootView.setOnClickListener(clickListener)
    }

    fun show(activity: Activity) {
        // 步骤1：如果窗口未准备好，延迟重试
        val decorView = activity.window.decorView

        // Without a window token the decor view is not attached yet and cannot anchor a popup. The
        // single retry after 200 ms shows it only if the view is attached by then and the activity
        // is not finishing.
        if (decorView.windowToken == null) {
            handler.postDelayed({
                showIfAttached(decorView, activity)
            }, 200)
        } else {
            // 步骤2：Window已准备好，直接显示
            popup?.showAtTop(decorView, 0, 0)

        }

        // 5秒后自动关闭
        val time = 5000L
        // The timer starts when show is called, not when the popup appears, so after a retry it is
        // visible for about 4.8 s.
        handler.postDelayed({
            dismiss()
        }, time)
    }

    fun showWhenReady(view: View, activity: Activity) {
        if (view.windowToken != null && !activity.isFinishing) {
            popup?.showAtTop(view, 0, 0) // 窗口就绪后显示
        }
    }

    fun showIfAttached(view: View, activity: Activity) {
        // Activity状态检查，避免无效操作
        if (view.windowToken != null && !activity.isFinishing) {
            popup?.showAtTop(view, 0, 0)
        }
    }

    fun dismiss() {
        // 立即解绑所有回调
        popup?.dismiss()
        // Passing null removes every pending callback on this handler, both the show retry and the
        // auto-dismiss.
        handler.removeCallbacksAndMessages(null)
        // 清空静态引用
        current = null
    }
}
