package app.cardflip

import android.animation.Animator

data class FlopState2(var flopped: Boolean, var flopStatus: FlopState, var flopAnim: Animator? = null)
