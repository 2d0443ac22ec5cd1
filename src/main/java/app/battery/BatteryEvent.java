/*
 * Binds the views of the ad loading dialog. inflate builds the tree from ad_loading_dialog, and
 * bind looks up six child views by id, in field order. It keeps them with the FrameLayout root in
 * public final fields. The first id not found stops binding with an exception, so a returned
 * binding has every field set.
 */
package app.battery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Ad loading dialog: card with pulsing icon, spinner, counters and close button (layout ad_loading_dialog) */
public final class BatteryEvent implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogLayer;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView closeButton;

  private BatteryEvent(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogLayer, @NonNull ImageView loadingIcon, @NonNull ImageView spinner, @NonNull TextView countText, @NonNull TextView countdownText, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.dialogLayer = dialogLayer;
    this.loadingIcon = loadingIcon;
    this.spinner = spinner;
    this.countText = countText;
    this.countdownText = countdownText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryEvent inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryEvent inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent gives the root layout params from it without attaching it.
    // Attaching happens in the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ad_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryEvent bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it names the first missing
    // view. For example, if spinner is missing, the first two lookups succeed and the message ends
    // with the resource name of R.id.spinner.
    missingId: {
      id = R.id.dialogLayer;
      LinearLayout dialogLayer = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayer == null) {
        break missingId;
      }

      id = R.id.loadingIcon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view is another type fails here
      // with a ClassCastException, even when all six children exist.
      return new BatteryEvent((FrameLayout) rootView, dialogLayer, loadingIcon, spinner, countText, countdownText, closeButton);
    }
    // getResourceName gives the full name of the id held when the block was left; it is appended
    // to a fixed prefix for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
