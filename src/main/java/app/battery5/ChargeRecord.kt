package app.battery5

/**
 * 充电记录数据类
 *
 * 封装一次充电记录的描述、日期（年月日）和时间（时分秒），各字段均可修改。
 *
 * @property desc 充电记录的描述信息
 * @property chargeYmd 充电发生的日期（年月日）
 * @property chargeHms 充电发生的时间（时分秒）
 */
data class ChargeRecord(
    var desc: String,
    var chargeYmd: String,
    var chargeHms: String
)
