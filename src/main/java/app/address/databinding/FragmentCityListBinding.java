/*
 * Binds the city list fragment layout: it inflates the layout, looks up its two required children,
 * the search header and the RecyclerView, and keeps them with the root. Both inflate overloads end
 * in bind. bind checks the children in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package app.address.databinding;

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

/** Binding of layout/fragment_city_list. */
public final class FragmentCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchHeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCityListBinding(@NonNull ConstraintLayout rootView, @NonNull SearchHeaderView header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the parent only for layout params and never attaches here, so bind always gets the
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_city_list, parent, false);
    // With attachToParent true, parent must not be null, even though the signature allows null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id set to the view it was looking
    // for.
    missingId: {
      id = R.id.header;
      SearchHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Runs only after the header is found; if both children are missing, the error names the
      // header.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentCityListBinding((ConstraintLayout) rootView, header, recyclerView);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
