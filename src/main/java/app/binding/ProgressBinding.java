/*
 * Wraps the views of fragment_battery_progress: a HeaderBarView, a ContentLoadingProgressBar and
 * five text views under a ConstraintLayout root. Either inflate overload creates the tree and
 * passes it to bind, which resolves the seven children by id in a fixed order and throws on the
 * first missing one. rootView is private, so callers reach it only through getRoot, which returns
 * it as a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import app.audio.HeaderBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** The battery-progress page: top bar, charge percent, progress bar and state texts. (layout fragment_battery_progress) */
public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field named container holds the header bar view found under R.id.container.
   */
  @NonNull
  public final HeaderBarView container;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ContentLoadingProgressBar progressView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView statusLabel;

  private ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBarView container, @NonNull TextView percentText, @NonNull ContentLoadingProgressBar progressView, @NonNull TextView statusText, @NonNull TextView messageText, @NonNull TextView elapsedText, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.container = container;
    this.percentText = percentText;
    this.progressView = progressView;
    this.statusText = statusText;
    this.messageText = messageText;
    this.elapsedText = elapsedText;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout parameters from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the root is added
    // below, and a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_battery_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a check breaks out of the block the throw reports
    // the view that was missing, not one found earlier. If several views are absent, only the
    // earliest in this order is named: with both percent_text and status_label missing, the
    // message names percent_text.
    missingId: {
      id = R.id.container;
      HeaderBarView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ContentLoadingProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.elapsed_text;
      TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException for any root that is not a
      // ConstraintLayout.
      return new ProgressBinding((ConstraintLayout) rootView, container, percentText, progressView, statusText, messageText, elapsedText, statusLabel);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
