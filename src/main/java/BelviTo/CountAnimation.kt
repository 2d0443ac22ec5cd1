/*
 * Animates a TextView's number from startNumber to endNumber over duration milliseconds with an
 * accelerating curve. CountUpdateListener writes each frame's float using a format pattern whose
 * last character is 'f'.
 */
package BelviTo

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

fun TextView.animateNumber(startNumber: Number = 0f, endNumber: Number, duration: Long) {
    ValueAnimator.ofFloat(startNumber.toFloat(), endNumber.toFloat()).setDuration(duration).also {
        with(it) {
            val pattern = Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "") + Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff(
                if (endNumber is Float) "" else "", ""
            ) + 'f'
            interpolator = AccelerateInterpolator()
            addUpdateListener(CountUpdateListener(this@animateNumber, pattern))
            start()
        }
    }
}
