package app.address.list

import app.model.TypeRef

/** Response types for the signed client (protobuf messages or String). */
object ClientFactory {
    @JvmStatic
    fun <T> create(cls: Class<T>): TypeRef<T> = TypeRef.of(cls)

    @JvmStatic
    fun <T> forClass(cls: Class<T>): TypeRef<T> = create(cls)

    @JvmStatic
    fun <T> typeOf(cls: Class<T>): TypeRef<T> = create(cls)

    @JvmStatic
    fun <T> typeRef(cls: Class<T>): TypeRef<T> = create(cls)

    @JvmStatic
    fun <T> get(cls: Class<T>): TypeRef<T> = create(cls)
}
