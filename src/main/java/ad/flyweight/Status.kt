/*
 * Source-only annotation for parameters, fields and functions; its companion holds the codes 100
 * through 600 in steps of 100.
 */
package ad.flyweight

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION])
annotation class Status {
   companion object CODES {
       const val CODE_100 = 100
       const val CODE_200 = 200
       const val CODE_300 = 300
       const val CODE_400 = 400
       const val CODE_500 = 500
       const val CODE_600 = 600
   }
}
