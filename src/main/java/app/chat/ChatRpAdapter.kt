/*
 * Binds each GroupMessage row: the avatar and name always show, and the item's type picks one
 * extra view (text, a clickable grab button, a non-clickable given button, an image, or none).
 * Clicks on the grab button reach the listener with the row id and position, and setItemType
 * changes an item's type and rebinds that row.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.databinding.RpItemViewBinding
import app.dialog.base.BaseListAdapter
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import coil.Coil
import coil.request.ImageRequest

class ChatRpAdapter(
    context: Context,
    val iconResId: Int,
    val onChatRpClickListener: OnMessageClickListener
) : BaseListAdapter<GroupMessage, RpItemViewBinding>(context) {

    /**
     * Edits the stored item in place, then notifyItemChanged reruns bindItem for that row only;
     * position must be a valid index into items.
     */
    fun setItemType(position: Int, type: Int) {
        items[position].type = type
        notifyItemChanged(position)
    }

    override fun bindItem(viewBinding: RpItemViewBinding, data: GroupMessage): Unit = with(viewBinding) {
        // A null or empty avatar falls back to the icon passed in; otherwise Coil loads the URL
        // into the view asynchronously.
        if (data.avatar.isNullOrEmpty()) {
            avatarView.setImageResource(iconResId)
        } else {
            val imageLoader = Coil.imageLoader(avatarView.context)
            val request = ImageRequest.Builder(avatarView.context)
                .data(data.avatar)
                .target(avatarView)
                .build()
            imageLoader.enqueue(request)
        }

        nameView.text = data.name

        // Rows are recycled, so a listener left by an earlier type 2 item is cleared first; only
        // case 2 sets a new one.
        actionView.setOnClickListener(null)

        when (data.type) {
            1 -> { //纯文本样式
                descView.setVisibleIfPresent()
                actionView.setGoneIfPresent()
                descImageView.setGoneIfPresent()
                descView.text = data.descText
            }

            2 -> {//只有操作按钮，可点击
                descView.setGoneIfPresent()
                descImageView.setGoneIfPresent()

                actionView.setVisibleIfPresent()
                actionView.setImageResource(R.mipmap.chat_rp_button_grab)
                actionView.setOnClickListener {
                    // The position is looked up when clicked, as the first equal item in items,
                    // not captured at bind time; rowId must be non-null or this throws.
                    onChatRpClickListener.onMessageClick(data.rowId!!, items.indexOf(data))
                }
            }

            // Type 6 is the value GroupMessageDao.markRpType stores; no listener is set here, so
            // the button stays inert after the clear above.
            6 -> { //只有操作按钮，不可点击
                descView.setGoneIfPresent()
                actionView.setVisibleIfPresent()
                descImageView.setGoneIfPresent()
                actionView.setImageResource(R.mipmap.chat_rp_button_gived)
            }

            3 -> {   //仅留图片样式
                descView.setGoneIfPresent()
                actionView.setGoneIfPresent()
                descImageView.setVisibleIfPresent()
                val imageLoader = Coil.imageLoader(descImageView.context)
                val request = ImageRequest.Builder(descImageView.context)
                    .data(data.descUrl)
                    .target(descImageView)
                    .build()
                imageLoader.enqueue(request)
            }

            else -> { //仅留 头像 + 名称
                descView.setGoneIfPresent()
                descImageView.setGoneIfPresent()
                actionView.setGoneIfPresent()
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): RpItemViewBinding {
        return RpItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
