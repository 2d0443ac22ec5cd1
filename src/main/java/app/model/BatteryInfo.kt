package app.model

/** One battery reading as the battery pages take it from ACTION_BATTERY_CHANGED. */
class BatteryInfo {
    var level: Int = 0
    var scale: Int = 100
    var isCharging: Boolean = false
    var temp: String = ""
    var volt: String = ""
    var technology: String = ""
}
