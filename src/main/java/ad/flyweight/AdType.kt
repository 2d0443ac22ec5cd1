/*
 * Defines the integer ad-type codes 0 through 6 that getAdType returns. SOURCE retention drops the
 * annotation after compiling, so nothing checks these values at runtime.
 */
package ad.flyweight

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
annotation class AdType {
    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_INTERSTITIAL = 1
        const val TYPE_SPLASH = 2

        const val TYPE_NATIVE = 3
        const val TYPE_REWARD = 4
        const val TYPE_DRAW = 5

        const val TYPE_FULLSCREEN = 6
    }
}
