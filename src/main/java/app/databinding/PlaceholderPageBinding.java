/*
 * Wraps the placeholder_page layout, whose only bound view is its FrameLayout root. bind does no
 * child lookups, so it succeeds for any non-null FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/placeholder_page.xml: a plain page (app.battery4.PlaceholderFragment). */
public final class PlaceholderPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;


  private PlaceholderPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderPageBinding bind(@NonNull View rootView) {
    // bind has no child lookup that would fail on null, and casting null does not throw. This
    // check therefore keeps a null root from ending up in a field marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new PlaceholderPageBinding((FrameLayout) rootView);
  }
}
