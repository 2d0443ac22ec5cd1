/*
 * Binds the views of the reward_ad_dialog layout to typed fields, so callers reach each child
 * without their own lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up nine required children by id and builds the holder only when every one is found.
 * The first id that finds no view stops the search, and the call throws a NullPointerException
 * naming that id's resource.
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
import com.airbnb.lottie.LottieAnimationView;
import neo.android.ctscroge.tjb.R;

public final class RewardAdDialogBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot with its LinearLayout type; bind casts to that
   * type, so a root of any other class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout animationLayer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LottieAnimationView handAnimation;

  @NonNull
  public final ImageView handLeft;

  @NonNull
  public final ImageView handRight;

  @NonNull
  public final ImageView pulseIcon;

  @NonNull
  public final TextView rewardCountText;

  /**
   * A FrameLayout child found by id below the root, not the root itself; getRoot returns the
   * LinearLayout that holds it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private RewardAdDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout animationLayer, @NonNull ImageView closeButton, @NonNull TextView countdownText, @NonNull LottieAnimationView handAnimation, @NonNull ImageView handLeft, @NonNull ImageView handRight, @NonNull ImageView pulseIcon, @NonNull TextView rewardCountText, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.animationLayer = animationLayer;
    this.closeButton = closeButton;
    this.countdownText = countdownText;
    this.handAnimation = handAnimation;
    this.handLeft = handLeft;
    this.handRight = handRight;
    this.pulseIcon = pulseIcon;
    this.rewardCountText = rewardCountText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attaching. The parent still supplies layout params, and attaching is
    // done by the lines below, so bind gets the inflated root itself; inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.reward_ad_dialog, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView, so a caller passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardAdDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message.
    int id;
    // Each step stores its id, then searches. On a null result, break skips the return and lands
    // on the error path, so later ids are never searched.
    missingId: {
      id = R.id.animationLayer;
      // ViewBindings.findChildViewById searches below rootView through its children, so the root's
      // own id is not matched here.
      FrameLayout animationLayer = ViewBindings.findChildViewById(rootView, id);
      if (animationLayer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.handAnimation;
      LottieAnimationView handAnimation = ViewBindings.findChildViewById(rootView, id);
      if (handAnimation == null) {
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

      id = R.id.pulseIcon;
      ImageView pulseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pulseIcon == null) {
        break missingId;
      }

      id = R.id.rewardCountText;
      TextView rewardCountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountText == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new RewardAdDialogBinding((LinearLayout) rootView, animationLayer, closeButton, countdownText, handAnimation, handLeft, handRight, pulseIcon, rewardCountText, rootLayout);
    }
    // Turns the failed numeric id into its full resource name in package:type/entry form, so the
    // message names the absent view, for example an entry of closeButton when the close button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
