/*
 * Maps integer platform IDs to PlatformConfig objects that are built once, on first use.
 * getPlatform reads through getPlatformMap, which returns the lazily built map. The first call to
 * either one asks StrategyManager for the settings of seven IDs. Later calls reuse that same map,
 * so any strategy changes made afterwards are not seen here.
 */
package ads.platform.registry

import app.cluster.StrategyManager
import app.platform.PlatformConfig
import app.util3.StringDecoder as Strings

object AdPlatformRegistry {
    // 获取平台映射表（带缓存）
    fun getPlatformMap(): Map<Int, PlatformConfig> = platformMap

    // 通过 ID 快速获取平台
    fun getPlatform(platformId: Int?): PlatformConfig? {
        // A null ID, or any ID outside the eight registered ones (for example 4), yields null
        // because the map has no such key.
        return getPlatformMap()[platformId]
    }

    /**
     * These seven keys are decoded eagerly when the object is first initialized, unlike the lazily
     * built map.
     */
    val keyOne: String = Strings.decode("", "")
    val keyTwo: String = Strings.decode("", "")
    val keyThree: String = Strings.decode("", "")
    val keyFour: String = Strings.decode("", "")
    val keyFive: String = Strings.decode("", "")
    val keySix: String = Strings.decode("", "")
    val keySeven: String = Strings.decode("", "")


    // 平台映射表（懒加载）
    @get:JvmName("lazyPlatformMap")
    private val platformMap: Map<Int, PlatformConfig> by lazy {
        // mapOf keeps insertion order, so iterating the map gives 1, 2, 3, 5, 9, 1002, 1001, 1000.
        // Lookups by ID do not depend on this order.
        mapOf(
            1 to PlatformConfig(
                1,
               StrategyManager.getInstance().getPlatformStrategy(1)
            ),
            2 to PlatformConfig(
                2,
                StrategyManager.getInstance().getPlatformStrategy(2)
            ),
            3 to PlatformConfig(
                3,
               StrategyManager.getInstance().getPlatformStrategy(3)
            ),
            5 to PlatformConfig(
                5,
                StrategyManager.getInstance().getPlatformStrategy(5)
            ),
            9 to PlatformConfig(
                9,
               StrategyManager.getInstance().getPlatformStrategy(9)
            ),
           1002 to PlatformConfig(
               1002,
               StrategyManager.getInstance().getPlatformStrategy(1002)
           ),
           1001 to PlatformConfig(
               1001,
               StrategyManager.getInstance().getPlatformStrategy(1001)
           ),
            // 1000 不查询策略，使用空值
            1000 to PlatformConfig(
                1000,
                ""
            )
        )
    }
}
