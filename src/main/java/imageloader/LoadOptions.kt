package imageloader

/** Options of a load. */
object LoadOptions {
    enum class Priority { LOW, NORMAL, HIGH }
}
