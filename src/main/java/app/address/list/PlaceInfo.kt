package app.address.list

import ads.feed.Formatting
import app.text.BuilderEnd
import app.util3.StringDecoder as Strings

data class PlaceInfo(
    val address: String?,
    val category: String?,
    val city: String?,
    val district: String?,
    val lat: String?,
    val lng: String?,
    val province: String?,
    val tel: String?,
    val title: String?
) {
    override fun toString(): String {
        // Labels and separators are decoded from encoded strings
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        Formatting.appendField(builder, address, "", "")
        Formatting.appendField(builder, category, "", "")
        Formatting.appendField(builder, city, "", "")
        Formatting.appendField(builder, district, "", "")
        Formatting.appendField(builder, lat, "", "")
        Formatting.appendField(builder, lng, "", "")
        Formatting.appendField(builder, province, "", "")
        Formatting.appendField(builder, tel, "", "")
        return BuilderEnd.appendAndClose(builder, title, ')')
    }
}
