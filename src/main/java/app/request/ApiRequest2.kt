package app.request

/** The request SubscriptionFactory takes is the signed client's request. */
typealias ApiRequest2 = http.ApiRequest2
