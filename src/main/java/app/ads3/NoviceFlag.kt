/*
 * Wraps one novice boolean, readable as a JVM field or through a getter.
 */
package app.ads3

class NoviceFlag(@JvmField val novice: Boolean) {

    fun isNovice(): Boolean = novice

}
