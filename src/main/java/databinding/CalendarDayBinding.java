/*
 * Binds the calendar_day_item layout, one cell per inflation. The layout has a LinearLayout root
 * holding a nested itemContainer, two TextViews, two plain Views and two ImageViews. bind resolves
 * the seven children in order and returns an instance only when every one exists, so callers can
 * use each field without null checks. The inflate overloads can pass a parent to supply layout
 * params, and they attach to it by hand.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar_day_item.xml. */
public final class CalendarDayBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is separate from itemContainer, which is a child LinearLayout
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView amountText;

  /**
   * dotView and lineView are typed as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView markView;

  @NonNull
  public final ImageView selectedMarker;

  /**
   * Private; bind is the only caller, and only with views it has found.
   */
  private CalendarDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull TextView dayLabel, @NonNull TextView amountText, @NonNull View dotView, @NonNull View lineView, @NonNull ImageView markView, @NonNull ImageView selectedMarker) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.dayLabel = dayLabel;
    this.amountText = amountText;
    this.dotView = dotView;
    this.lineView = lineView;
    this.markView = markView;
    this.selectedMarker = selectedMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root itself. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. For example, if dotView is found but lineView is not, id
    // is R.id.lineView when the block is left, and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }
      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      id = R.id.markView;
      ImageView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }
      id = R.id.selectedMarker;
      ImageView selectedMarker = ViewBindings.findChildViewById(rootView, id);
      if (selectedMarker == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout.
      return new CalendarDayBinding((LinearLayout) rootView, itemContainer, dayLabel, amountText, dotView, lineView, markView, selectedMarker);
    }
    // Thrown on the first miss. The message is just the resource name of the missing id.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
