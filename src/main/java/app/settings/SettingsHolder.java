/*
 * Gives typed access to the views of the settings_holder layout. inflate builds the tree and
 * passes its root to bind. bind looks up thirteen children by id in a fixed order and only then
 * calls the private constructor. Callers either inflate a fresh tree or bind one that already
 * exists. Either way, every field is non-null once an instance exists, because a missing child
 * stops bind with an exception naming its id.
 */
package app.settings;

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

public final class SettingsHolder implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two animation fields are Lottie views, so they take Lottie compositions and playback
   * calls, unlike the plain image views.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView balanceText;

  /**
   * cardView, glowView, overlayView and footerView are TextViews despite their names. If the
   * layout's view under one of these ids is another type, bind fails with a cast error, not the
   * missing-view exception.
   */
  @NonNull
  public final TextView cardView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LottieAnimationView confettiView;

  /**
   * contentView is the only FrameLayout child, so it is the container here that other views can be
   * added into.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView glowView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView overlayView;

  @NonNull
  public final TextView timerText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private SettingsHolder(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView balanceText, @NonNull TextView cardView, @NonNull ImageView closeButton, @NonNull LottieAnimationView confettiView, @NonNull FrameLayout contentView, @NonNull TextView countdownText, @NonNull TextView footerView, @NonNull TextView glowView, @NonNull TextView hintView, @NonNull ImageView iconView, @NonNull TextView overlayView, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.balanceText = balanceText;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.confettiView = confettiView;
    this.contentView = contentView;
    this.countdownText = countdownText;
    this.footerView = footerView;
    this.glowView = glowView;
    this.hintView = hintView;
    this.iconView = iconView;
    this.overlayView = overlayView;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHolder inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form makes a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params, while root stays
    // the layout's own top view. The addView after this attaches it by hand. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.settings_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHolder bind(@NonNull View rootView) {
    // id is declared outside the block, so the error after it still knows which lookup failed.
    int id;
    // Children are checked in declaration order, and the first missing one breaks out. For
    // example, if both balanceText and hintView are absent, only balanceText is reported, because
    // it is looked up second.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cardView;
      TextView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confettiView;
      LottieAnimationView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.glowView;
      TextView glowView = ViewBindings.findChildViewById(rootView, id);
      if (glowView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      TextView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout; any other root type throws ClassCastException.
      return new SettingsHolder((LinearLayout) rootView, animationView, balanceText, cardView, closeButton, confettiView, contentView, countdownText, footerView, glowView, hintView, iconView, overlayView, timerText);
    }
    // Reached only by a break out of the block. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
