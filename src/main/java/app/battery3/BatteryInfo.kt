/*
 * Holds one battery reading and derives capacity figures from it: unitMah is capacity divided by
 * 3000, and each currentRatio divides existence by unitMah times 400, 250, 320 or 350.
 */
package app.battery3

open class BatteryInfo(
    var health: Int,
    var tempreature: Float,
    var voltage: Int,
    var capacity: Double,
    var total: Int,
    var current: Int,
    var status: Int
) {

    val unitMah
        get() = this.capacity.toFloat() / 3000.0f

    val capacity400
        get() = unitMah * 400
    val capacity250
        get() = unitMah * 250
    val capacity320
        get() = unitMah * 320
    val capacity350
        get() = unitMah * 350

    /**
     * Treats current as a fraction of 100 of capacity. Each ratio reduces to current times 3000
     * over 100 times the multiplier, so current 50 gives currentRatio 3.75 whatever the capacity,
     * while a capacity of 0 makes it 0f/0f, which is NaN.
     */
    val existence
        get() = this.capacity.toFloat() / 100 * current

    val currentRatio
        get() = existence / capacity400

    val currentRatio250
        get() = existence / capacity250

    val currentRatio320
        get() = existence / capacity320

    val currentRatio350
        get() = existence / capacity350
}
