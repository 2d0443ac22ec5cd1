/*
 * Binds the lesson_list layout: a FrameLayout root with one required inner FrameLayout,
 * fragment_container, looked up by id at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/lesson_list. */
public final class AdManagerProvider implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment_container;

  private AdManagerProvider(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment_container) {
    this.rootView = rootView;
    this.fragment_container = fragment_container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdManagerProvider inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdManagerProvider inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so a supplied parent only shapes the root's layout params. The
    // view is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdManagerProvider bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById skips the root itself, so fragment_container must be a separate view
      // nested inside it.
      FrameLayout fragment_container = ViewBindings.findChildViewById(rootView, id);
      if (fragment_container == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new AdManagerProvider((FrameLayout) rootView, fragment_container);
    }
    // Reached only on a null lookup; the message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
