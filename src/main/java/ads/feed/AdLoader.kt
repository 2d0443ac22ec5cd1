/*
 * Minimal loader contract with a load trigger and a destroy call, neither taking parameters nor
 * returning results.
 */
package ads.feed

interface AdLoader {
    fun loadAd()
    fun destroy()
}
