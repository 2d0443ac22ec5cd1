/*
 * Binds the calendar3_countdown_dialog layout. bind requires closeButton and then countText under
 * the LinearLayout root and wraps all three; the inflate overloads build the tree first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar3_countdown_dialog.xml. */
public final class CountdownDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  /**
   * Private; reached only from bind after both lookups succeeded.
   */
  private CountdownDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView countText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.calendar3_countdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownDialogBinding bind(@NonNull View rootView) {
    // Tracks the id in progress. If closeButton is missing, countText is never looked up and
    // closeButton is the one reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new CountdownDialogBinding((LinearLayout) rootView, closeButton, countText);
    }
    // Thrown with only the resource name of the missing view as its message.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
