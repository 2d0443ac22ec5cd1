package app.api

import app.model.TypeRef
import kotlinx.coroutines.flow.Flow

object ApiFlows {
    /** Runs [request] when collected and reads its body as [type]. */
    @JvmStatic
    fun <T> request(request: ApiRequests.ApiRequest, type: TypeRef<T>): Flow<T> =
        request.newRequest().toRequest().asFlow(type)
}
