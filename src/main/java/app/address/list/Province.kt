/*
 * Holds one province's name, its nullable list of cities and a mutable selection flag, which is
 * included in equality and printing.
 */
package app.address.list

import app.util3.StringDecoder as Strings

data class Province(val province: String, val citys: List<CityItem?>?, var state: Boolean = false) {
    override fun toString(): String {
        // The text is the decoded prefix, the name, the city list, a decoded separator, the flag
        // and a closing parenthesis.
        return StringBuilder()
            .append(Strings.StringDecoder.decode("", ""))
            .append(province).append("").append("")
            .append(citys)
            .append(Strings.StringDecoder.decode("", ""))
            .append(state)
            .append(')')
            .toString()
    }
}
