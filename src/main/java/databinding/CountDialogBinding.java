/*
 * Binds the calendar3_count_dialog layout: a LinearLayout root with a close ImageView, a confirm
 * TextView, a ProgressBar and a counter TextView. bind looks the four up in that order and builds
 * an instance only when all are found, so every field of a returned binding is usable without null
 * checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar3_count_dialog.xml. */
public final class CountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView counterText;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private CountDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView confirmButton, @NonNull ProgressBar progressBar, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.calendar3_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDialogBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id. For example, with closeButton and confirmButton found but
    // progressBar missing, id is R.id.progressBar when the block breaks.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout.
      return new CountDialogBinding((LinearLayout) rootView, closeButton, confirmButton, progressBar, counterText);
    }
    // The message is the bare resource name of the missing view, with no prefix.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
