/*
 * Holds direct references to the six views of the coin reward dialog layout, so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind is the
 * single place the references are resolved, and it also accepts a tree inflated elsewhere. If a
 * view is missing, bind throws at once and names its id.
 */
package databinding;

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

public final class DialogCoinRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView rotatingIcon;

  private DialogCoinRewardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView closeButton, @NonNull TextView coinCountText, @NonNull FrameLayout content, @NonNull TextView rewardText, @NonNull ImageView rotatingIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.coinCountText = coinCountText;
    this.content = content;
    this.rewardText = rewardText;
    this.rotatingIcon = rotatingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added to it directly.
   */
  @NonNull
  public static DialogCoinRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent with false lets the inflater apply the parent's layout params to the root
    // without attaching it. Attaching is done just below, and only when asked for.
    View root = inflater.inflate(R.layout.dialog_coin_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinRewardBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the code after the block can report which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block. The closing return runs only when all
    // six views were found, and they are checked in field order.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rotatingIcon;
      ImageView rotatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotatingIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogCoinRewardBinding((LinearLayout) rootView, adContainer, closeButton, coinCountText, content, rewardText, rotatingIcon);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
