/*
 * Holds the three text views of one charge record row, found once so the row's text can be set
 * without repeated lookups. inflate creates the row from its layout and passes it to bind. bind
 * looks up description, date and time in that order and fails on the first that is absent. The
 * root is cast to LinearLayout, so any other root type throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** One charge record row: description, date, time. (layout item_charge_record) */
public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull TextView dateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens below, so passing true
    // with a null parent fails.
    View root = inflater.inflate(R.layout.item_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it holding the ID of the
    // missing view for the message below.
    missingId: {
      id = R.id.item_charge_record_descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.item_charge_record_dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_charge_record_timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ItemRecordBinding((LinearLayout) rootView, descriptionText, dateText, timeText);
    }
    // Only reachable through a break; the exception names the resource, for example the date
    // view's ID when only that view is missing.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
