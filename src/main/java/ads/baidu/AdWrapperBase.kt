package ads.baidu

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdRequest

/**
 * 百度包装基类
 */
abstract class AdWrapperBase(
    adInfo: AdRequest
) : AbstractAdSession(adInfo) {

}
