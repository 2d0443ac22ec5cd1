/*
 * Callback that receives the loaded AdInstance, which may be null.
 */
package ad.flyweight

interface AdLoadedListener {
    /** 广告加载成功*/
    fun onAdLoaded(adFlyweight: AdInstance?)
}
