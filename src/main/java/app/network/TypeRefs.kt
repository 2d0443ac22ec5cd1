/*
 * Java-static shortcut: ClientFactory.create turns a Class into its TypeRef.
 */
package app.network

import app.address.list.ClientFactory
import app.model.TypeRef

object TypeRefs {
    @JvmStatic
    fun <T> typeRef(cls: Class<T>): TypeRef<T> = ClientFactory.create(cls)
}
