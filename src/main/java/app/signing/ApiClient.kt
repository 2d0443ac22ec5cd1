package app.signing

/** The signed client, as TaskReporter names it. */
typealias ApiClient = SignedApiClient
