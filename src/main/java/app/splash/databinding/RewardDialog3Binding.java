/*
 * Binds the reward_dialog_3 layout to typed fields: a LinearLayout root plus seven required
 * children, among them an ad container, a count text and a reward button. inflate creates the
 * layout and hands its root to bind. bind resolves each child by id in a fixed order and builds
 * the holder only when every child exists. Otherwise it reports the first missing id as a
 * NullPointerException.
 */
package app.splash.databinding;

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

/**
 * Holds only view references, assigned once in the private constructor, so an instance can come
 * only from bind or inflate.
 */
public final class RewardDialog3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView handLeft;

  @NonNull
  public final ImageView handRight;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView rewardButton;

  private RewardDialog3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout contentLayout, @NonNull TextView countText, @NonNull ImageView handLeft, @NonNull ImageView handRight, @NonNull TextView hintView, @NonNull ImageView rewardButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.handLeft = handLeft;
    this.handRight = handRight;
    this.hintView = hintView;
    this.rewardButton = rewardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialog3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater, so the returned view is the dialog's own root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.reward_dialog_3, parent, false);
    // A true flag needs a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialog3Binding bind(@NonNull View rootView) {
    // Kept outside the block so the catch-all path after it knows which lookup failed.
    int id;
    // The checks run in field order, adContainer first and rewardButton last; a break on any null
    // skips the constructor.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.handLeft;
      ImageView handLeft = ViewBindings.findChildViewById(rootView, id);
      if (handLeft == null) {
        break missingId;
      }

      id = R.id.handRight;
      ImageView handRight = ViewBindings.findChildViewById(rootView, id);
      if (handRight == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      ImageView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed; a root that is not a LinearLayout fails at this
      // cast.
      return new RewardDialog3Binding((LinearLayout) rootView, adContainer, contentLayout, countText, handLeft, handRight, hintView, rewardButton);
    }
    // The missing id is resolved to its resource name so the exception text identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
