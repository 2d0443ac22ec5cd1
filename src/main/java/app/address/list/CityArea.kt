/*
 * Holds a city name together with an optional list of area names.
 */
package app.address.list

data class CityArea(
    val cityName: String,

    val areaList: List<String>?
)
