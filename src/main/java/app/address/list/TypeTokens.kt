/*
 * Makes a TypeRef for a class by passing it to ClientFactory.create.
 */
package app.address.list

import app.model.TypeRef

object TypeTokens {
    @JvmStatic
    fun <T> of(cls: Class<T>): TypeRef<T> = ClientFactory.create(cls)
}
