/*
 * Binds frame_layout_id, yielding only its FrameLayout root and no child lookups. bind null-checks
 * and casts the root; inflate creates it and adds it to a parent only when asked.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import neo.android.ctscroge.tjb.R;

/** A bare frame the inflater fragments fill. (layout frame_layout_id) */
public final class InflaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private InflaterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false here; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_layout_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView", even though
    // the parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new InflaterBinding((FrameLayout) rootView);
  }
}
