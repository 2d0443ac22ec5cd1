/*
 * Groups a parallel size, a parallel time and a nullable list of ad configs.
 */
package ad.response

data class ParallelConfig (
    val parallelSize: Int,
    val parallelTime: Int,
    val waterfall:MutableList<AdConfig?>?
)
