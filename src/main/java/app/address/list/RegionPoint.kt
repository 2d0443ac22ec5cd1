/*
 * Holds province, city and county as text plus nullable coordinates, rendered through one
 * StringBuilder; ApiResponse2 embeds this text when it appends its data.
 */
package app.address.list

import ads.feed.Formatting
import app.util3.StringDecoder as Strings

data class RegionPoint(
    val province: String?,
    val city: String?,
    val county: String?,
    val lat: Double?,
    val lon: Double?
) {
    override fun toString(): String {
        // Labels and separators are decoded from encoded strings
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        Formatting.appendField(builder, province, "", "")
        Formatting.appendField(builder, city, "", "")
        Formatting.appendField(builder, county, "", "")
        // Coordinates are appended directly rather than through appendField, so a null lat or lon
        // prints as null.
        return builder.append(lat)
            .append(Strings.decode("", "")).append(lon).append(')').toString()
    }
}
