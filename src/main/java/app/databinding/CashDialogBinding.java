/*
 * Holds the views of the cash_dialog layout under a FrameLayout root, resolved once so later code
 * can set texts and listeners directly. inflate creates the tree and forwards its root to bind.
 * bind checks the seven required IDs one by one, and the first missing one ends binding with a
 * NullPointerException that names it. All references are final, so one instance always points at
 * the same views.
 */
package app.databinding;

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

/** Cash arrival dialog: nickname, title, time, pulsing icon and the confirm/close buttons. (layout cash_dialog) */
public final class CashDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView pulseView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Only bind creates instances, and only after confirming that each view exists.
   */
  private CashDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView nicknameText, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull ImageView pulseView, @NonNull ImageView closeButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nicknameText = nicknameText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.pulseView = pulseView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  /**
   * Unlike the bindings here that have a LinearLayout root, this one's root is a FrameLayout, and
   * that is what getRoot returns.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static CashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params; the
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.cash_dialog, parent, false);
    // attachToParent set to true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID of the current lookup, so the
    // exception names the earliest missing view. For example, if both title_text and time_text are
    // absent, the message names title_text.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.pulse_view;
      ImageView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CashDialogBinding((FrameLayout) rootView, contentLayout, nicknameText, titleText, timeText, pulseView, closeButton, confirmButton);
    }
    // Builds the message from the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
