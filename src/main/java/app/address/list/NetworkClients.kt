package app.address.list

import app.builder.SubscriptionBuilder
import app.model.ClassRef
import app.subscription.Subscription
import http.ApiRequest2

/** The signed client as the callers name it: its subscription and response-type factories. */
object NetworkClient {

    @JvmField
    val SubscriptionFactory = app.address.list.SubscriptionFactory

    @JvmField
    val ClientFactory = app.address.list.ClientFactory

    @JvmStatic
    fun responseFlow(
        channel: String?,
        uid: String?,
        clazz: ClassRef?,
        request: ApiRequest2,
        param: ClassRef
    ): Subscription = SubscriptionBuilder.build(request, param)
}
