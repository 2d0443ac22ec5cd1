/*
 * Gives typed access to the player layout: a LessonTitleBar, a cover image, a title text, a play
 * button image and a progress bar, under a ConstraintLayout root. Both inflate overloads inflate
 * without attaching and then call bind. bind looks each id up below the root in field order and
 * throws a NullPointerException naming the first missing one. A binding is built only when all
 * five views exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.home.LessonTitleBar;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/player. */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the includeLabel id must be a LessonTitleBar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LessonTitleBar includeLabel;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressView;

  private PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull LessonTitleBar includeLabel, @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull ImageView playButton, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.includeLabel = includeLabel;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.playButton = playButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only. Attachment follows separately, so root stays the
    // inflated layout.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the throw, so later ids are not searched.
    missingId: {
      id = R.id.includeLabel;
      LessonTitleBar includeLabel = ViewBindings.findChildViewById(rootView, id);
      if (includeLabel == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise this cast throws ClassCastException.
      return new PlayerBinding((ConstraintLayout) rootView, includeLabel, coverImage, titleText, playButton, progressView);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
