/*
 * Java-static route that turns a request and its response ClassRef into a Subscription through
 * SubscriptionBuilder.build.
 */
package app.network

import app.builder.SubscriptionBuilder
import app.model.ClassRef
import app.subscription.Subscription
import http.ApiRequest2

object RequestFlows {
    @JvmStatic
    fun request(
        channel: String?,
        uid: String?,
        clazz: ClassRef?,
        request: ApiRequest2,
        param: ClassRef
    ): Subscription = SubscriptionBuilder.build(request, param)
}
