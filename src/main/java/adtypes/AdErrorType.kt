package adtypes

/** Kind of an ad error the app logs. */
enum class AdErrorType {
    GENERAL
}
