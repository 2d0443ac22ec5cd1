/*
 * Binds the dialog_cancel layout, which has a message text and two text buttons under a
 * LinearLayout root. inflate creates the view tree, and bind resolves the three children by ID.
 * bind returns a holder with final fields, or throws when one of the views is absent.
 */
package app.databinding;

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

/**
 * Field names and layout IDs differ: dismissButton is found through R.id.dismissId, and
 * cancelButton through R.id.cancelId.
 */
public final class DialogCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DialogCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull TextView dismissButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.dismissButton = dismissButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens in the next step if requested, and
    // that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Renaming the field does not change the lookup; the layout must keep the dismissId ID, or
      // binding fails here.
      id = R.id.dismissId;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.cancelId;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Casts the root, so a root other than a LinearLayout makes binding throw.
      return new DialogCancelBinding((LinearLayout) rootView, messageText, dismissButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
