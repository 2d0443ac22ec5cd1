/*
 * Binds a layout with a LinearLayout root to typed final fields for its two CalendarView widgets,
 * two image views, a RelativeLayout, a RecyclerView and two text views. Both inflate methods end
 * in bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * each child by id in a fixed order and builds the object only if every lookup succeeds. Otherwise
 * it throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calendar.CalendarView;
import app.util3.StringDecoder;

import com.kwad.sdk.R;

public final class CalendarNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarPrimary;

  @NonNull
  public final CalendarView calendarSecondary;

  @NonNull
  public final ImageView lastMonthView;

  @NonNull
  public final ImageView nextMonthView;

  @NonNull
  public final RelativeLayout chargeNoteLayout;

  @NonNull
  public final RecyclerView chargeNoteList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView chargeCountView;

  public CalendarNoteBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarPrimary,
      @NonNull CalendarView calendarSecondary, @NonNull ImageView lastMonthView,
      @NonNull ImageView nextMonthView, @NonNull RelativeLayout chargeNoteLayout,
      @NonNull RecyclerView chargeNoteList, @NonNull TextView titleView,
      @NonNull AppCompatTextView chargeCountView) {
    // Stores the references exactly as given, with no null check; the @NonNull marks are
    // annotations only, so it is bind that guarantees every argument was actually found.
    this.rootView = rootView;
    this.calendarPrimary = calendarPrimary;
    this.calendarSecondary = calendarSecondary;
    this.lastMonthView = lastMonthView;
    this.nextMonthView = nextMonthView;
    this.chargeNoteLayout = chargeNoteLayout;
    this.chargeNoteList = chargeNoteList;
    this.titleView = titleView;
    this.chargeCountView = chargeCountView;
  }

  /**
   * Returns the same root as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attach is
    // kept false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(2131493143, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarNoteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each step writes its id before searching, so on break the variable holds exactly the first
    // id whose view was absent, and later ids are never checked. A view found under the right id
    // but of another type fails with ClassCastException at its assignment instead.
    missingId: {
      id = 2131296840;
      CalendarView calendarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrimary == null) {
        break missingId;
      }

      id = 2131296841;
      CalendarView calendarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (calendarSecondary == null) {
        break missingId;
      }

      id = 2131297963;
      ImageView lastMonthView = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthView == null) {
        break missingId;
      }

      id = 2131298127;
      ImageView nextMonthView = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthView == null) {
        break missingId;
      }

      id = 2131298225;
      RelativeLayout chargeNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeNoteLayout == null) {
        break missingId;
      }

      id = 2131298252;
      RecyclerView chargeNoteList = ViewBindings.findChildViewById(rootView, id);
      if (chargeNoteList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131298550;
      AppCompatTextView chargeCountView = ViewBindings.findChildViewById(rootView, id);
      if (chargeCountView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CalendarNoteBinding((LinearLayout) rootView, calendarPrimary, calendarSecondary,
          lastMonthView, nextMonthView, chargeNoteLayout, chargeNoteList, titleView,
          chargeCountView);
    }
    // Resolves the numeric id to its full resource name; getResourceName throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
