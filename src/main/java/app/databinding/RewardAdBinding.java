/*
 * Binds the reward_ad layout: a FrameLayout root with hint, count and total TextViews, a
 * ProgressBar, a TextView used as confirm button, an ImageView close button and a FrameLayout ad
 * container. inflate produces the tree and hands it to bind. bind resolves the seven children one
 * at a time and returns them together, or throws naming the first one absent. A binding therefore
 * exists only when every field refers to a real view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Watch-ads-to-withdraw dialog: hint, progress count/total, confirm and close buttons, ad frame. (layout reward_ad) */
public final class RewardAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  /**
   * confirmButton is a TextView in this layout, so click and text calls are available on it, but
   * image calls are not.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * adContainer is typed as FrameLayout, so callers can add child views into it directly.
   */
  @NonNull
  public final FrameLayout adContainer;

  private RewardAdBinding(@NonNull FrameLayout rootView, @NonNull TextView hintText, @NonNull ProgressBar progressBar, @NonNull TextView countText, @NonNull TextView totalText, @NonNull TextView confirmButton, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.countText = countText;
    this.totalText = totalText;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only with attachToParent false. With true, the addView call below
    // needs a real parent.
    View root = inflater.inflate(R.layout.reward_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. The id left in id when the block is exited is
    // the one reported.
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment. A view of another class under this id throws ClassCastException rather than
      // being treated as missing.
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout. All seven children have been found non-null by this point.
      return new RewardAdBinding((FrameLayout) rootView, hintText, progressBar, countText, totalText, confirmButton, closeButton, adContainer);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
