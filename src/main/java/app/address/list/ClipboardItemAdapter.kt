/*
 * Fills address rows from nullable ChargeStation items, showing name, address and phone. Each
 * row's copy button puts that station's address on the clipboard and then shows a toast.
 * createBinding inflates the row layout that bindItem populates.
 */
package app.address.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.base.BaseListAdapter
import app.databinding.ItemAddressBinding
import app.util.ToastHelper
import app.util3.StringDecoder as Strings

class ClipboardItemAdapter(context: Context) : 
    BaseListAdapter<ChargeStation?, ItemAddressBinding>(context) {

    override fun bindItem(viewBinding: ItemAddressBinding, data: ChargeStation?) {
        viewBinding.nameText.text = data?.name
        viewBinding.addressText.text = data?.address
        viewBinding.phoneText.text = data?.phoneNum

        // The listener is replaced on every bind, so a recycled row copies the station it
        // currently shows.
        viewBinding.copyButton.setOnClickListener { view ->
            copyToClipboard(data, view)
        }
    }


    override fun onBindItem(viewBinding: ItemAddressBinding, data: ChargeStation?, payloads: MutableList<Any>) {
        if (payloads[0] == 1) {
        } else {
        }
    }

    /**
     * The address serves as both clip label and text, so a null station gives a null label and
     * null text.
     */
    fun copyToClipboard(data: ChargeStation?, view: View) {
        // 从适配器的上下文中获取剪贴板服务
        val clipboard = context.getSystemService(Strings.decode("", "")) as ClipboardManager
        // 创建一个ClipData对象，这是复制到剪贴板的实际数据（标签和内容都是地址）
        val clip = ClipData.newPlainText(data?.address, data?.address)
        // 将ClipData设置为主剪贴板的内容
        clipboard.setPrimaryClip(clip)
        ToastHelper.show(Strings.decode("", ""))
    }

    
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemAddressBinding {
        return ItemAddressBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
