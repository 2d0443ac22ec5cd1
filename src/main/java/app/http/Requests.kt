/*
 * Thin top-level wrappers: responseTypeOf gets a TypeRef from ClientFactory.create, and both
 * builders hand the request to its asFlow with the given response reference.
 */
package app.http

import app.address.list.ClientFactory
import app.model.ClassRef
import app.model.TypeRef
import http.ApiRequest2
import kotlinx.coroutines.flow.Flow

fun <T> responseTypeOf(cls: Class<T>): TypeRef<T> = ClientFactory.create(cls)

/** Runs [request] when collected and reads its body as [param]. */
fun <T> requestFlow(
    channel: String?,
    uid: String?,
    clazz: TypeRef<T>?,
    request: ApiRequest2,
    param: TypeRef<T>
): Flow<T> = request.asFlow(param)

/**
 * Unlike requestFlow, this takes untyped ClassRef values, so T is fixed at the call site.
 */
fun <T> createSubscription(
    channel: String?,
    uid: String?,
    clazz: ClassRef?,
    request: ApiRequest2,
    param: ClassRef
): Flow<T> = request.asFlow(param)
