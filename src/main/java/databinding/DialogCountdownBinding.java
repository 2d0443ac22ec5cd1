/*
 * Binds the countdown dialog layout: a countdown text, a message text, a button text, a
 * FrameLayout layer and a plain View overlay. inflate creates the tree, and bind resolves the five
 * children. If one is absent, bind throws a NullPointerException with the resource name of the
 * first one missing. The resulting object holds only these final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

public final class DialogCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout layer;

  @NonNull
  public final TextView message;

  /**
   * Typed as a plain View, so any view class in the layout satisfies it, and callers get only View
   * methods.
   */
  @NonNull
  public final View overlay;

  private DialogCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView button, @NonNull TextView countdownText, @NonNull FrameLayout layer, @NonNull TextView message, @NonNull View overlay) {
    this.rootView = rootView;
    this.button = button;
    this.countdownText = countdownText;
    this.layer = layer;
    this.message = message;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so the root gets no parent
    // layout params and is not attached.
    View root = inflater.inflate(R.layout.dialog_countdown, parent, false);
    // Adding the view here, instead of inflating attached, keeps root as the inflated layout. With
    // attach true the inflater would return the parent instead, and bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null leaves the block and skips the constructor, so a binding with
    // a null field never exists.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.layer;
      FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new DialogCountdownBinding((LinearLayout) rootView, button, countdownText, layer, message, overlay);
    }
    // The message names the id from the failed step: for example, the overlay id if the first four
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
