/*
 * Binds the calendar_activity layout: a ConstraintLayout root, a StatusBarView and six TextViews
 * for parts of a date. bind looks the seven children up in declaration order and builds an
 * instance only when all of them are present, so no field of a returned binding is null. The two
 * inflate overloads differ only in whether a parent supplies layout params and receives the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.calendar.StatusBarView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar_activity.xml. */
public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView todayNameText;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private CalendarBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBarView statusBar, @NonNull TextView dateText, @NonNull TextView weekText, @NonNull TextView yearText, @NonNull TextView monthText, @NonNull TextView dayText, @NonNull TextView todayNameText) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.dateText = dateText;
    this.weekText = weekText;
    this.yearText = yearText;
    this.monthText = monthText;
    this.dayText = dayText;
    this.todayNameText = todayNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the exception after the block names the first
    // view that is missing.
    int id;
    missingId: {
      id = R.id.statusBar;
      // The lookup's generic result is cast to StatusBarView on assignment. A view with this id
      // but a different class fails with ClassCastException rather than the missing-view error.
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.weekText;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }
      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }
      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }
      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }
      id = R.id.todayNameText;
      TextView todayNameText = ViewBindings.findChildViewById(rootView, id);
      if (todayNameText == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new CalendarBinding((ConstraintLayout) rootView, statusBar, dateText, weekText, yearText, monthText, dayText, todayNameText);
    }
    // The message is only the resource name, with no "Missing required view" prefix. For example,
    // when weekText is the first absent view, the message is weekText's package-qualified resource
    // name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
