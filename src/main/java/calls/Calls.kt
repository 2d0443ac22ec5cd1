package calls

import app.api.ApiRequests
import app.model.TypeRef
import kotlinx.coroutines.flow.Flow

/** Runs the call when collected and reads its body as [type]. */
fun <T> ApiRequests.ApiCall.asFlow(type: TypeRef<T>): Flow<T> = toRequest().asFlow(type)
