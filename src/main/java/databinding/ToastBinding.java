/*
 * Holds an inflated reward_toast view for callers that use view binding: both inflate forms end in
 * bind, which only checks and casts the root, as the layout has no child views looked up by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import neo.android.ctscroge.tjb.R;

/** Toast popup laid over the top of the screen (layout reward_toast). */
public final class ToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ToastBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so a null parent is allowed here; with attachToParent true the
    // view is added by hand instead, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToastBinding((FrameLayout) rootView);
  }
}
