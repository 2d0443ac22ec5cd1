package app.dialog

import ads.feed.Formatting
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import format.CharAppender
import app.util3.StringDecoder as Strings

data class IconTextData(@JvmField @DrawableRes val iconRes: Int, @JvmField @StringRes val textRes: Int) {

    fun getIconResId(): Int {
        return iconRes
    }

    fun getTextResId(): Int {
        return textRes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTextData) return false

        if (iconRes != other.iconRes) return false
        if (textRes != other.textRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + textRes
        return result
    }


    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        Formatting.appendValue(builder, iconRes, "", "")
        return CharAppender.appendValueAndFinish(builder, textRes, ')')
    }

}
