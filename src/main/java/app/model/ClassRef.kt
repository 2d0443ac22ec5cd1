package app.model

import com.google.gson.Gson
import com.google.protobuf.MessageLite
import java.lang.reflect.Type

/** The type a response body is read into: a protobuf message, text, or a Gson type. */
open class ClassRef(val type: Type) {

    fun parse(body: ByteArray): Any? {
        val cls = type as? Class<*>
        return when {
            cls == String::class.java -> String(body, Charsets.UTF_8)
            cls != null && MessageLite::class.java.isAssignableFrom(cls) ->
                cls.getMethod("parseFrom", ByteArray::class.java).invoke(null, body)
            else -> Gson().fromJson<Any?>(String(body, Charsets.UTF_8), type)
        }
    }
}

/** A [ClassRef] that keeps its Kotlin type, so flows built from it are typed. */
class TypeRef<T>(type: Type) : ClassRef(type) {
    companion object {
        @JvmStatic
        fun <T> of(cls: Class<T>): TypeRef<T> = TypeRef(cls)
    }
}
