/*
 * Inflates or wraps the pulse dialog layout and keeps typed references to its LinearLayout root
 * and six required child views, reached through getRoot and the public final fields. Both inflate
 * overloads end in bind. bind looks the children up by id in a fixed order and constructs the
 * binding only when every lookup returns a view. The first lookup that returns null stops the
 * search and raises a NullPointerException whose message is that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.calendar3.DialogHeaderView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar3_pulse_dialog.xml. */
public final class PulseDialogBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogHeaderView headerView;

  @NonNull
  public final TextView videoCountText;

  @NonNull
  public final ImageView pulseImage;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView dismissButton;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private PulseDialogBinding(@NonNull LinearLayout rootView, @NonNull DialogHeaderView headerView, @NonNull TextView videoCountText, @NonNull ImageView pulseImage, @NonNull TextView confirmButton, @NonNull TextView cancelButton, @NonNull ImageView dismissButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.videoCountText = videoCountText;
    this.pulseImage = pulseImage;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is
    // what bind must receive. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.calendar3_pulse_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.headerView;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when none carries the id.
      DialogHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.videoCountText;
      TextView videoCountText = ViewBindings.findChildViewById(rootView, id);
      if (videoCountText == null) {
        break missingId;
      }
      id = R.id.pulseImage;
      ImageView pulseImage = ViewBindings.findChildViewById(rootView, id);
      if (pulseImage == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.dismissButton;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }
      return new PulseDialogBinding((LinearLayout) rootView, headerView, videoCountText, pulseImage, confirmButton, cancelButton, dismissButton);
    }
    // Reached only by a break. For example, if headerView and videoCountText are found but
    // pulseImage is not, id is R.id.pulseImage and the message is its bare resource name in
    // package:type/entry form, with no prefix.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
