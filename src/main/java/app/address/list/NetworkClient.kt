/*
 * Converts card data between JSON and CardItem values and displays CardItem entries in a list.
 * parse reads two decoded keys into a CardItem, toJson writes keys obtained the same way, and
 * CardAdapter inflates an ItemCardBinding per row and copies title and content into it.
 */
package app.address.list

import ads.feed.Formatting
import ads.feed.Formatting as Hashing
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder as Strings
import databinding.ItemCardBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import org.json.JSONException
import org.json.JSONObject

fun parse(json: String?): CardItem? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects with JSONException, so
        // parse returns null instead of throwing.
        val jsonObject = JSONObject(json.orEmpty())
        // optString yields an empty string for a missing key, so absent fields give empty text,
        // not null.
        val title = jsonObject.optString(Strings.StringDecoder.decode("", ""))
        val content = jsonObject.optString(Strings.StringDecoder.decode("", ""))
        CardItem(title, content)
    } catch (e: JSONException) {
        null
    }
}

fun CardItem.toJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(Strings.StringDecoder.decode("", ""), title)
    jsonObject.put(Strings.StringDecoder.decode("", ""), content)
    return jsonObject
}

data class CardItem(val title: String, val content: String) {
    override fun toString(): String {
        return buildString {
            append(Strings.StringDecoder.decode("", ""))
            Formatting.StringTextAppender.append(this, title, "", "")
            Hashing.CharAppender.append(this, content, ')')
        }
    }
}

class CardAdapter(context: Context) : BaseListAdapter<CardItem?, ItemCardBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemCardBinding {
        return ItemCardBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * A null item sets both texts to null, leaving the row blank.
     */
    override fun bindItem(viewBinding: ItemCardBinding, data: CardItem?) {
        viewBinding.title.text = data?.title
        viewBinding.content.text = data?.content
    }
}
