/*
 * Holds typed references to the twelve child views of the ad_renderer layout, so callers do not
 * have to look them up again and again. inflate builds the view tree from the layout and passes
 * its root to bind. bind finds each required child by ID in a fixed order and throws at the first
 * one it cannot find. Only when every lookup succeeds does it call the private constructor, so an
 * instance never holds a partial set of views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import neo.android.ctscroge.tjb.R;

/**
 * Each public field points at a view inside the tree that getRoot returns, and every field is
 * final and set once. The object keeps no other state, so it stays valid for as long as that view
 * tree is in use.
 */
public final class AdRenderer implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView fadeViewA;

  @NonNull
  public final TextView fadeViewB;

  @NonNull
  public final LottieAnimationView hintView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final FrameLayout pulseLayer;

  @NonNull
  public final FrameLayout scaleLayer;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final LottieAnimationView tipView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdRenderer(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView coinsText, @NonNull TextView countdownText, @NonNull TextView fadeViewA, @NonNull TextView fadeViewB, @NonNull LottieAnimationView hintView, @NonNull TextView introView, @NonNull FrameLayout pulseLayer, @NonNull FrameLayout scaleLayer, @NonNull TextView skipButton, @NonNull LottieAnimationView tipView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.coinsText = coinsText;
    this.countdownText = countdownText;
    this.fadeViewA = fadeViewA;
    this.fadeViewB = fadeViewB;
    this.hintView = hintView;
    this.introView = introView;
    this.pulseLayer = pulseLayer;
    this.scaleLayer = scaleLayer;
    this.skipButton = skipButton;
    this.tipView = tipView;
  }

  /**
   * Returns the outermost LinearLayout; callers add this view to a container to show the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AdRenderer inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdRenderer inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without attaching the root to it; attaching, if asked for, happens next through addView.
    View root = inflater.inflate(R.layout.ad_renderer, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a view tree inflated elsewhere, as long as its root is a LinearLayout and it
   * contains every required ID.
   */
  @NonNull
  public static AdRenderer bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single failure exit. Each lookup stores its ID in id before
    // searching, so a break leaves id naming the first view that was not found. For example, if
    // coinsText is absent, id is R.id.coinsText when the throw runs, and the later lookups are
    // never made.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.coinsText;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.fadeViewA;
      TextView fadeViewA = ViewBindings.findChildViewById(rootView, id);
      if (fadeViewA == null) {
        break missingId;
      }

      id = R.id.fadeViewB;
      TextView fadeViewB = ViewBindings.findChildViewById(rootView, id);
      if (fadeViewB == null) {
        break missingId;
      }

      id = R.id.hintView;
      LottieAnimationView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.introView;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.pulseLayer;
      FrameLayout pulseLayer = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayer == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      FrameLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tipView;
      LottieAnimationView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child view was found.
      return new AdRenderer((LinearLayout) rootView, adContainer, coinsText, countdownText, fadeViewA, fadeViewB, hintView, introView, pulseLayer, scaleLayer, skipButton, tipView);
    }
    // Turns the numeric ID into its resource name, so the message shows which view is missing
    // rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
