/*
 * Binds the coin_reward_dialog_2 layout: a ConstraintLayout root plus ten named children, which
 * are three FrameLayouts, five TextViews, an ImageView and a ProgressBar. bind resolves them in
 * declaration order and constructs the binding only when all ten exist. inflate passes freshly
 * inflated trees to bind, and callers that already hold a tree can call bind directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

public final class CoinRewardDialog2Binding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns. It is a different view from the public rootLayout
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  /**
   * A FrameLayout found by the id rootLayout beneath the root. getRoot does not return it.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView watchButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so all ten public fields are non-null.
   */
  private CoinRewardDialog2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView closeButton, @NonNull TextView coinCount, @NonNull FrameLayout contentView, @NonNull TextView countdown, @NonNull TextView countdownText, @NonNull TextView message, @NonNull ProgressBar progress, @NonNull FrameLayout rootLayout, @NonNull TextView watchButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.coinCount = coinCount;
    this.contentView = contentView;
    this.countdown = countdown;
    this.countdownText = countdownText;
    this.message = message;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.watchButton = watchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinRewardDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinRewardDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.coin_reward_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinRewardDialog2Binding bind(@NonNull View rootView) {
    // Holds the id being resolved, which is reported if the lookup fails.
    int id;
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

      id = R.id.coinCount;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // countdown and countdownText are separate ids, and both must be present. If either is
      // missing, the bind fails.
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.watchButton;
      TextView watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new CoinRewardDialog2Binding((ConstraintLayout) rootView, adContainer, closeButton, coinCount, contentView, countdown, countdownText, message, progress, rootLayout, watchButton);
    }
    // Names the first missing view in lookup order. For example, if closeButton is missing,
    // coinCount and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
