/*
 * Loads station groups from a bundled JSON asset and exposes them through three state flows, each
 * null until loadData runs. The second flow takes the first group's city areas, and the third
 * takes the first area's area list.
 */
package app.address.list

import android.app.Application
import app.assets.loadAsset
import app.util3.StringDecoder as Strings
import app.dialog.base.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONException

class ChargeStationViewModel(application: Application) : ResourceViewModel(application) {
    val groups = MutableStateFlow<List<StationGroup?>?>(null)
    val stations = MutableStateFlow<List<CityArea?>?>(null)
    val stationNames = MutableStateFlow<List<String>?>(null)


    fun loadData(){
        val array = try {
            JSONArray(loadAsset(getApplication(), Strings.decrypt("", "")).toString(Charsets.UTF_8))
        }catch (ex: JSONException){
            JSONArray()
        }
        // Produces one entry per array element, so an unparsable asset gives an empty list.
        groups.value = (0..<array.length()).map { (StationGroupJson.fromJson((array.optJSONObject((it))).toString()))

        }
        // An empty group list makes get(0) throw IndexOutOfBoundsException. Only a null list or a
        // null first group gives null here.
        stations.value = groups.value?.get(0)?.cityAreas
        stationNames.value = stations.value?.get(0)?.areaList
    }
}
