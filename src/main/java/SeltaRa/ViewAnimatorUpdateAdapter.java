/*
 * Adapts a platform ValueAnimator update callback to an AndroidX
 * ViewPropertyAnimatorUpdateListener, so that on every animation frame the stored listener is
 * called with the view fixed at construction.
 */
package SeltaRa;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class ViewAnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPropertyAnimatorUpdateListener updateListener;
    public final View target;

    public ViewAnimatorUpdateAdapter(ViewPropertyAnimatorUpdateListener updateListener, View target) {
        this.updateListener = updateListener;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The ValueAnimator argument is not passed on; the listener only ever receives the same
        // target view, whatever the animator's current value.
        updateListener.onAnimationUpdate(target);
    }
}
