package app.address.list

/** 一组充电站地区：组名与其下的城市（各带区县列表）。 */
data class StationGroup(val name: String, val cityAreas: List<CityArea?>?)
