/*
 * Formats each animated value with the pattern in the default locale and writes the result as the
 * view's text.
 */
package BelviTo

import android.animation.ValueAnimator
import android.widget.TextView

class CountUpdateListener(private val view: TextView, private val pattern: String) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newValue = String.format(pattern, animation.animatedValue)

        view.text = newValue
    }
}
