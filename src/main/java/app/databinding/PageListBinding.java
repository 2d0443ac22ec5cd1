/*
 * Binds the page_list layout: a ConstraintLayout root holding a LessonTitleBar and a RecyclerView.
 * inflate creates the view tree and passes it to bind, and bind resolves the two children by id
 * and wraps them. If either child is absent, bind throws instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.home.LessonTitleBar;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/page_list. */
public final class PageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LessonTitleBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private PageListBinding(@NonNull ConstraintLayout rootView, @NonNull LessonTitleBar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent fixed at false, and then calling addView by hand, keeps the
    // returned root the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageListBinding bind(@NonNull View rootView) {
    int id;
    // toolbar is checked before recyclerView, so when both are missing the error names toolbar.
    missingId: {
      id = R.id.toolbar;
      LessonTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root class throws
      // ClassCastException.
      return new PageListBinding((ConstraintLayout) rootView, toolbar, recyclerView);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
