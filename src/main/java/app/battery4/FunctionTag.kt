package app.battery4

/** A tab's decoration mark: shown as a "hot" or "new" badge, or none. */
enum class FunctionTag {
    HOT,
    NEW,
    NORMAL
}
