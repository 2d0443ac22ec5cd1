package ad.gdt

import ad.flyweight.AdRequest

/** GDT native/feed ad (modelId 500, which the provider creates through createRewardedAd). */
class GdtRewardedAd(adInfo: AdRequest) : GdtFeedAd(adInfo)
