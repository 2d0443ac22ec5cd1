package app.cardflip

/** A card's animation state: still, waiting to shake, to be flipped, flipping. */
enum class FlopState {
    STILLNESS, STANDBY, FLOP, RUNNING
}
