/*
 * Gives typed access to the check-in screen's eleven child views under a LinearLayout root: close
 * button, message, points, counter and day texts, a progress bar, a text flipper, a recycler, sign
 * and redeem buttons, and a scroll view. inflate creates the layout and passes its root to bind.
 * bind resolves the children in a fixed order and throws as soon as one is absent, so a binding
 * exists only when every view is present. The fields are public and final, so callers reach the
 * views directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import flipper.TextFlipperView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar3_activity_check_in.xml. */
public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextFlipperView flipper;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView redeemButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private ActivityCheckInBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView messageText, @NonNull TextView pointsText, @NonNull TextView counterText, @NonNull TextView dayText, @NonNull ProgressBar progress, @NonNull TextFlipperView flipper, @NonNull RecyclerView recycler, @NonNull TextView signButton, @NonNull TextView redeemButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.pointsText = pointsText;
    this.counterText = counterText;
    this.dayText = dayText;
    this.progress = progress;
    this.flipper = flipper;
    this.recycler = recycler;
    this.signButton = signButton;
    this.redeemButton = redeemButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; inflating unattached returns the
    // layout's own root for bind, and the view is added to the parent by hand afterwards. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.calendar3_activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order only decides which id is reported: the first missing view in this order
      // ends the search.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }
      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.flipper;
      TextFlipperView flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }
      // findChildViewById searches the views below rootView, not rootView itself, so a nested
      // recycler or scroll view is still found.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.signButton;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }
      id = R.id.redeemButton;
      TextView redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCheckInBinding((LinearLayout) rootView, closeButton, messageText, pointsText, counterText, dayText, progress, flipper, recycler, signButton, redeemButton, scrollView);
    }
    // The message is only the resource name, of the form package:id/name, with no prefix.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
