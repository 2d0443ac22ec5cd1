/*
 * Checks that three string values are non-null. When one is null, the exception thrown uses a
 * decoded name for that value as its message. report is an alias that forwards its arguments to
 * checkParams unchanged.
 */
package ad.flyweight

import kotlin.jvm.internal.Intrinsics
import app.util3.StringDecoder

object ParamValidator {
    /** 校验三个参数非空，异常信息由各自前两个参数解码得到 */
    @JvmStatic
    fun checkParams(
        firstNameData: String?,
        firstNameKey: String?,
        firstValue: String?,
        secondNameData: String?,
        secondNameKey: String?,
        secondValue: String?,
        thirdNameData: String?,
        thirdNameKey: String?,
        thirdValue: String?
    ) {
        // The checks run in order, so the first null value throws and the later values are not
        // checked. Each name is decoded before its check runs, even when its value is present.
        Intrinsics.checkNotNullParameter(firstValue, StringDecoder.decode(firstNameData, firstNameKey))
        Intrinsics.checkNotNullParameter(secondValue, StringDecoder.decode(secondNameData, secondNameKey))
        Intrinsics.checkNotNullParameter(thirdValue, StringDecoder.decode(thirdNameData, thirdNameKey))
    }

    /** The name card flip calls [checkParams] by. */
    @JvmStatic
    fun report(
        firstNameData: String?, firstNameKey: String?, firstValue: String?,
        secondNameData: String?, secondNameKey: String?, secondValue: String?,
        thirdNameData: String?, thirdNameKey: String?, thirdValue: String?
    ) = checkParams(firstNameData, firstNameKey, firstValue, secondNameData, secondNameKey, secondValue, thirdNameData, thirdNameKey, thirdValue)
}
