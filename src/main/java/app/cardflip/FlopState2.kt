/*
 * Mutable holder pairing a flopped flag, a FlopState and an optional Animator.
 */
package app.cardflip

import android.animation.Animator

class FlopState2(var flopped: Boolean, var flopStatus: FlopState, var flopAnim: Animator? = null)
