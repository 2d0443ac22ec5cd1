/*
 * Binds the calendar day layout: it inflates the layout, then finds the cell frame and its text
 * view by id and keeps them with the root. Both views are required, and bind fails on the first
 * one it cannot find.
 */
package app.calendar3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.calendar3.R;

/** View binding of layout/calendar3_item_day.xml. */
public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cell;

  @NonNull
  public final TextView text;

  private ItemCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cell, @NonNull TextView text) {
    this.rootView = rootView;
    this.cell = cell;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so a non-null parent still
    // supplies the root's layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar3_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the first missing
    // view. If cell is found and text is not, the message names R.id.text.
    missingId: {
      id = R.id.cell;
      FrameLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      return new ItemCalendarDayBinding((FrameLayout) rootView, cell, text);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
