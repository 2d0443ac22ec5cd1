/*
 * Wraps an inflated reward_tip view as a ViewBinding: callers inflate it or bind a view already
 * inflated, and getRoot gives back that same FrameLayout, since the layout names no child views to
 * look up.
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

/** Tip popup laid over the top of the screen (layout reward_tip). */
public final class TipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added by hand below, so attachToParent true needs a
    // non-null parent; the root must be a FrameLayout or the cast in bind throws.
    View root = inflater.inflate(R.layout.reward_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TipBinding((FrameLayout) rootView);
  }
}
