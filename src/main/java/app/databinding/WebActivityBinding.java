/*
 * Binds the web_activity layout: a ConstraintLayout root with a TitleBarView and a FrameLayout
 * meant to host content. inflate builds the tree and hands it to bind, and bind resolves the two
 * children by id and returns them. If either is missing, bind throws instead. The root is exposed
 * twice, through getRoot and through the rootLayout field, and both point at the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.webpage.TitleBarView;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/web_activity (WebViewActivity). */
public final class WebActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rootLayout is not looked up by id. The constructor fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private WebActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    // rootLayout and rootView refer to one object, so changing either one changes the other.
    this.rootLayout = rootView;
    this.titleBar = titleBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleBar is checked first, so if both children are missing the error names titleBar.
      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here. Because rootLayout
      // is the same object as the root, it needs no separate check.
      return new WebActivityBinding((ConstraintLayout) rootView, titleBar, fragmentContainer);
    }
    // The failure path builds the readable resource name of the missing id and throws
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
