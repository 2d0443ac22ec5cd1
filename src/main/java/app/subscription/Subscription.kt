package app.subscription

import androidx.core.app.proto.Response
import kotlinx.coroutines.flow.Flow

/** A signed request's answer: the server's common response envelope, as a cold flow. */
typealias Subscription = Flow<Response.CommonResponse>
