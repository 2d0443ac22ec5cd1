/*
 * Java-static of(cls) returns ClientFactory.create's TypeRef, as TypeRefs.typeRef does.
 */
package app.network

import app.address.list.ClientFactory
import app.model.TypeRef

object TypeTokens {
    @JvmStatic
    fun <T> of(cls: Class<T>): TypeRef<T> = ClientFactory.create(cls)
}
