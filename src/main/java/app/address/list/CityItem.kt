/*
 * Immutable value that pairs a code string with a city name.
 */
package app.address.list

data class CityItem(
    val code: String,
    val city: String
)
