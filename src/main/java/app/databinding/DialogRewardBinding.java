/*
 * Holds the nineteen child views of the calendar3_dialog_reward layout under a LinearLayout root:
 * text views, image views, frames and one Lottie animation view. inflate builds the tree and
 * passes the root to bind, which searches for every required ID in a fixed order. The first
 * missing ID stops binding with a NullPointerException that names it, so a partial holder never
 * exists. Every reference is final and set once, so an instance always points at the views of the
 * tree it was bound to.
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
import com.airbnb.lottie.LottieAnimationView;
import neo.android.ctscroge.tjb.R;

/**
 * The class name does not follow the layout name; it inflates calendar3_dialog_reward.
 */
public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final ImageView handLeft;

  @NonNull
  public final ImageView handRight;

  @NonNull
  public final FrameLayout layer;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView rewardButton;

  /**
   * Found by the rootLayout ID among the root's descendants; it is not the view that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Takes twenty arguments in a fixed order, and bind passes them by position. Any new view must
   * be added at the same position in both the parameter list and the call.
   */
  private DialogRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView moneyText, @NonNull TextView remainingText, @NonNull LottieAnimationView animationView, @NonNull ImageView cancelButton, @NonNull FrameLayout adContainer, @NonNull TextView amountView, @NonNull ImageView closeButton, @NonNull TextView coinText, @NonNull TextView confirmButton, @NonNull ImageView confirmIcon, @NonNull TextView countText, @NonNull TextView countdownView, @NonNull ImageView handLeft, @NonNull ImageView handRight, @NonNull FrameLayout layer, @NonNull TextView messageView, @NonNull TextView rewardButton, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.moneyText = moneyText;
    this.remainingText = remainingText;
    this.animationView = animationView;
    this.cancelButton = cancelButton;
    this.adContainer = adContainer;
    this.amountView = amountView;
    this.closeButton = closeButton;
    this.coinText = coinText;
    this.confirmButton = confirmButton;
    this.confirmIcon = confirmIcon;
    this.countText = countText;
    this.countdownView = countdownView;
    this.handLeft = handLeft;
    this.handRight = handRight;
    this.layer = layer;
    this.messageView = messageView;
    this.rewardButton = rewardButton;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the outer LinearLayout; add it to a container to show the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: no parent and no layout params from a container.
   */
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent shapes the layout params without the root being attached to it. The addView below is
    // the only attach step, and it needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.calendar3_dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // With nineteen lookups, the labeled block keeps one exit for every failure. id is set before
    // each search, so a break leaves it naming the missing view. For example, if countText and
    // layer are both absent, the exception names countText and the remaining searches are skipped.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.remainingText;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      // The Lottie view is looked up and assigned like any other, so the element in the layout
      // must be a LottieAnimationView.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmIcon;
      ImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmIcon == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.countdownView;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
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

      id = R.id.layer;
      FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      // The rootLayout lookup searches only under the root, so this is a separate FrameLayout
      // inside it.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws after all the lookups have
      // succeeded.
      return new DialogRewardBinding((LinearLayout) rootView, titleText, moneyText, remainingText, animationView, cancelButton, adContainer, amountView, closeButton, coinText, confirmButton, confirmIcon, countText, countdownView, handLeft, handRight, layer, messageView, rewardButton, rootLayout);
    }
    // Converts the numeric ID of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
