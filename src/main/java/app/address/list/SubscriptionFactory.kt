/*
 * Two static entry points that take an ApiRequest2 and a ClassRef parameter and turn them into a
 * Subscription through SubscriptionBuilder or into a Flow through the request's asFlow.
 */
package app.address.list

import app.builder.SubscriptionBuilder
import app.model.ClassRef
import app.request.ApiRequest2
import app.util3.StringDecoder as StringTable
import app.subscription.Subscription
import kotlin.jvm.internal.Intrinsics

object SubscriptionFactory {
    @JvmStatic
    fun createSubscription(
        channel: String?,
        uid: String?,
        clazz: ClassRef?,
        class2: ApiRequest2,
        param: ClassRef
    ): Subscription {
        // Throws NullPointerException when clazz is null; channel and uid are used only to build
        // the decoded message text.
        Intrinsics.checkNotNullExpressionValue(clazz, StringTable.decode(channel, uid))
        return SubscriptionBuilder.build(class2, param)
    }

    @JvmStatic
    fun <T, R> requestFlow(
        channel: String?,
        uid: String?,
        clazz: ClassRef?,
        class2: ApiRequest2,
        param: ClassRef
    ): kotlinx.coroutines.flow.Flow<R> = class2.asFlow(param)
}
