package app.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures T of a subclass `X : GsonTypeToken<T>()` for Gson's fromJson/toJson. */
abstract class GsonTypeToken<T> {
    val type: Type =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
