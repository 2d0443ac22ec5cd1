/*
 * Binds the reward_timer layout: a FrameLayout root with ten children, including TextViews for
 * hour, count, total and completion, a LinearLayout wrapping progress, a ProgressBar, a reward
 * TextView button, a close ImageView, a FrameLayout ad container and a BannerAdView. inflate
 * builds the tree and bind resolves each child by id in declaration order. bind throws on the
 * first id it cannot find, so callers either get every view or none. The same id names, such as
 * progress_bar and ad_container, are shared with other bindings here but are looked up only inside
 * this root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.reward.BannerAdView;
import neo.android.ctscroge.tjb.R;

/** Hourly reward dialog: countdown, watched-ads progress, reward button, ad frame and banner. (layout reward_timer) */
public final class RewardTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hourText;

  /**
   * progressLayout is held separately from progressBar, so callers can change the whole progress
   * group at once, for example its visibility.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * bannerView is typed as the app's own BannerAdView. The view under banner_view must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BannerAdView bannerView;

  private RewardTimerBinding(@NonNull FrameLayout rootView, @NonNull TextView hourText, @NonNull LinearLayout progressLayout, @NonNull ProgressBar progressBar, @NonNull TextView countText, @NonNull TextView totalText, @NonNull TextView completeText, @NonNull TextView rewardButton, @NonNull ImageView closeButton, @NonNull FrameLayout adContainer, @NonNull BannerAdView bannerView) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.countText = countText;
    this.totalText = totalText;
    this.completeText = completeText;
    this.rewardButton = rewardButton;
    this.closeButton = closeButton;
    this.adContainer = adContainer;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then adding by hand gives the same result as attaching directly, but
    // lets bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.reward_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardTimerBinding bind(@NonNull View rootView) {
    int id;
    // With ten sequential checks, only the first missing id is reported. For example, if
    // complete_text and banner_view are both absent, the message names complete_text.
    missingId: {
      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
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

      id = R.id.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.reward_button;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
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

      id = R.id.banner_view;
      BannerAdView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. Swapping two views of the same type here
      // would not be caught by the compiler.
      return new RewardTimerBinding((FrameLayout) rootView, hourText, progressLayout, progressBar, countText, totalText, completeText, rewardButton, closeButton, adContainer, bannerView);
    }
    // getResourceName resolves the id through the root's Resources. The root's context therefore
    // has to be able to see the app's resources.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
