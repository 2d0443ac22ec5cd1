/*
 * Binds layout app_reward. inflate builds the view tree and hands its FrameLayout root to bind,
 * which looks up eleven children by id in a fixed order and passes them to the private
 * constructor. The first child not found stops the lookup and ends in a NullPointerException
 * naming that id, so a returned binding never holds a null view.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** Layout app_reward. */
public final class AppReward implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView actionImg;

  @NonNull
  public final ImageView claimButton;

  @NonNull
  public final TextView noviceFlagLazy;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private AppReward(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ImageView coinImg, @NonNull TextView coinText, @NonNull ImageView closeImg, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView tipText, @NonNull ImageView actionImg, @NonNull ImageView claimButton, @NonNull TextView noviceFlagLazy, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.coinImg = coinImg;
    this.coinText = coinText;
    this.closeImg = closeImg;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.tipText = tipText;
    this.actionImg = actionImg;
    this.claimButton = claimButton;
    this.noviceFlagLazy = noviceFlagLazy;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppReward inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppReward inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout's root; attaching here would make
    // inflate return parent instead.
    View root = inflater.inflate(R.layout.app_reward, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppReward bind(@NonNull View rootView) {
    // Tracks the id being looked up. For example, if recycler_view is found and coin_img is
    // missing, id is left at R.id.coin_img and the message ends with its full name,
    // package:id/coin_img.
    int id;
    // Any break jumps past the constructor call to the throw below.
    missingId: {
      // The lookup order decides which id is reported when several are missing: the earliest one
      // in this sequence wins.
      id = R.id.recycler_view;
      // findChildViewById searches only rootView's subtree, so the same ids in other layouts
      // (coin_text, recycler_view) do not interfere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.coin_img;
      ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.action_img;
      ImageView actionImg = ViewBindings.findChildViewById(rootView, id);
      if (actionImg == null) {
        break missingId;
      }

      id = R.id.claim_button;
      ImageView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.novice_flag_lazy;
      TextView noviceFlagLazy = ViewBindings.findChildViewById(rootView, id);
      if (noviceFlagLazy == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new AppReward((FrameLayout) rootView, recyclerView, coinImg, coinText, closeImg, progressBar, progressText, tipText, actionImg, claimButton, noviceFlagLazy, adContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
