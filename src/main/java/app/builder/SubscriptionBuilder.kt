package app.builder

import app.model.ClassRef
import app.subscription.Subscription
import http.ApiRequest2

object SubscriptionBuilder {
    /** Runs [request] when collected and reads its body as [responseType]. */
    @JvmStatic
    fun build(request: ApiRequest2, responseType: ClassRef): Subscription = request.asFlow(responseType)
}
