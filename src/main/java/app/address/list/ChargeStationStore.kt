package app.address.list

import app.prefs.KeyValueStore2
import app.util3.StringDecoder as Strings
import org.json.JSONArray
import org.json.JSONException

object ChargeStationStore {
    // Preference key the station list is saved under
    @JvmField
    val STORE_KEY: String = Strings.decrypt("", "")

    private val stations by lazy {
        val prefs = KeyValueStore2.prefs()
        val stationStr = prefs.getString(Strings.decrypt("", ""), "")
        val array = try {
            JSONArray(stationStr)
        } catch (ex: JSONException) {
            JSONArray()
        }
        (0..<array.length()).mapTo(arrayListOf()) {
            ChargeStationJson.fromJson(array.optJSONObject(it).toString())
        }
    }
    fun getStationList() = stations

    fun add(chargeStation: ChargeStation) {
        stations.add(chargeStation)
        val array = JSONArray()
        stations.map { it?.run { ChargeStationJson.run { toJson() } } }
            .forEach { array.put(it) }
        KeyValueStore2.prefs().putString(STORE_KEY, array.toString())
    }

    fun remove(chargeStation: ChargeStation) {
        stations.remove(chargeStation)
        val array = JSONArray()
        stations.map { it?.run { ChargeStationJson.run { toJson() } } }
            .forEach { array.put(it) }
        KeyValueStore2.prefs().putString(STORE_KEY, array.toString())
    }

    fun getAll() = getStationList()

    operator fun contains(chargeStation: ChargeStation) = getStationList().contains(chargeStation)

}
