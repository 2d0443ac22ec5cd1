/*
 * Abstract base for this package's ad classes that only passes the request through to
 * AbstractAdSession.
 */
package ad.gdt

import ad.flyweight.AbstractAdSession
import ad.flyweight.AdRequest

abstract class BaseAd(adInfo: AdRequest):AbstractAdSession(adInfo) {

}
