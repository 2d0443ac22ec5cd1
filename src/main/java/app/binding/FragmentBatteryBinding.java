/*
 * Binds the battery page. inflate builds the tree from fragment_battery_functions, and bind finds
 * eight child views by id, in field order, including the ChargeProgressView meter and the
 * RecyclerView grid. It keeps them beside the ConstraintLayout root in public final fields. The
 * first id not found stops binding with an exception, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** The battery page: title bar, charge meter, power and state texts, action button and function grid. (layout fragment_battery_functions) */
public final class FragmentBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ChargeProgressView progressView;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView button;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout header, @NonNull TextView titleText, @NonNull FrameLayout progressContainer, @NonNull ChargeProgressView progressView, @NonNull TextView powerText, @NonNull TextView statusText, @NonNull TextView button, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
    this.powerText = powerText;
    this.statusText = statusText;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens in the addView
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_battery_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the first missing view.
    // For example, if power_text is missing, the first four views are found and the message names
    // R.id.power_text.
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The generic lookup is cast at the assignment, so the view under progress_view must be a
      // ChargeProgressView, or a ClassCastException is thrown here.
      ChargeProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.power_text;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.button;
      // The view under the button id is kept as a TextView, so any TextView subclass is accepted.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to ConstraintLayout, so the layout's top view
      // must be one.
      return new FragmentBatteryBinding((ConstraintLayout) rootView, header, titleText, progressContainer, progressView, powerText, statusText, button, recyclerView);
    }
    // The message joins a fixed prefix with the full resource name, in package:type/entry form, of
    // the id held when the block was left.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
