/*
 * Maps a TopOn ad info's network firm id to a fixed AdPlatformRegistry key and reads that
 * platform's data. getSlotId returns the platform app id as a string, and getSlotIndex returns the
 * platform id as an int.
 */
package PriteRel

import ads.platform.registry.AdPlatformRegistry
import com.anythink.core.api.ATAdInfo

/**
 * A null receiver, an unlisted firm id or an unregistered platform all give an empty string
 * through orEmpty. For example, firm id 8 reads registry key 2.
 */
fun ATAdInfo?.getSlotId(): String {
    return when (this?.networkFirmId) {
        15 -> {
            AdPlatformRegistry.getPlatform(1)?.platformAppId
        }
        8 -> {
            AdPlatformRegistry.getPlatform(2)?.platformAppId
        }
        22 -> {
            AdPlatformRegistry.getPlatform(3)?.platformAppId
        }
        else -> null
    }.orEmpty()
}

// Maps the network firm id of the ad to the id of the registered platform, falling back to defIndex.
fun ATAdInfo?.getSlotIndex(defIndex:Int?=0): Int {
    // Registry keys 1, 2, 3, 5, 1000 and 1001 are force-unwrapped, so an unregistered platform
    // there throws. Firm ids 2, 6, 29 and any unlisted id fall back to defIndex, then 0.
    return when (this?.networkFirmId) {
        15 -> {
            AdPlatformRegistry.getPlatform(1)!!.platformId
        }
        2 -> {
            AdPlatformRegistry.getPlatform(8)?.platformId ?: defIndex ?: 0
        }
        8 -> {
            AdPlatformRegistry.getPlatform(2)!!.platformId
        }
        6 -> {
            AdPlatformRegistry.getPlatform(6)?.platformId ?: defIndex ?: 0
        }
        22 -> {
            AdPlatformRegistry.getPlatform(3)!!.platformId
        }
        28 -> {
            AdPlatformRegistry.getPlatform(5)!!.platformId
        }
        29 -> {
            AdPlatformRegistry.getPlatform(7)?.platformId ?: defIndex ?: 0
        }
        46 -> {
            AdPlatformRegistry.getPlatform(1001)!!.platformId
        }
        35 -> {
            AdPlatformRegistry.getPlatform(1000)!!.platformId
        }
        else -> {
            defIndex ?: 0
        }
    }
}
