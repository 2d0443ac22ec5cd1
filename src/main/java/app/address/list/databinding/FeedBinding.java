/*
 * Binds the feed layout: it inflates the layout, looks up its toolbar header and its RecyclerView,
 * and keeps both with the root. Both inflate overloads go through bind. bind checks the toolbar
 * first and throws a NullPointerException naming the first id it cannot find.
 */
package app.address.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.address.list.SearchHeaderView;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/feed. */
public final class FeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchHeaderView toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FeedBinding(@NonNull ConstraintLayout rootView, @NonNull SearchHeaderView toolbar, @NonNull RecyclerView recyclerView) {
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
  public static FeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the view passed to bind is the layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.feed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labelled block with id still set to the view that was not found.
    missingId: {
      id = R.id.toolbar;
      SearchHeaderView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked only after the toolbar is found, so the error names the earlier missing view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout at the layout root; any other root throws
      // ClassCastException.
      return new FeedBinding((ConstraintLayout) rootView, toolbar, recyclerView);
    }
    // Gets the resource name of the missing id so the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
