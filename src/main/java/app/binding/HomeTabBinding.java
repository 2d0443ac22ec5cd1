/*
 * Binds the home tab. inflate builds the tree from home_tab, and bind finds thirty child views by
 * id, in field order, and keeps them beside the ConstraintLayout root in public final fields. The
 * four floating coins are included layouts: each found view is passed to FloatCoinBinding.bind and
 * kept as that nested binding, not as a view. Any missing id, at this level or inside a coin,
 * stops binding with a NullPointerException, so a returned binding has every field set.
 */
package app.binding;

import BelviTo.StripedProgressView;
import CalsaBex.WaveView;
import ads.view.AdContainerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** The home task tab of the main screen: header with coins, wave panel with floating coins, withdraw progress, buttons and the function list (layout home_tab) */
public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final TextView coinView;

  @NonNull
  public final ImageView btnGuide;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final WaveView waveView;

  /**
   * A nested binding for an included coin; its rootView and container are both the included
   * FrameLayout, and its amountText is that coin's own text.
   */
  @NonNull
  public final FloatCoinBinding floatCoin1;

  @NonNull
  public final FloatCoinBinding floatCoin2;

  @NonNull
  public final FloatCoinBinding floatCoin3;

  @NonNull
  public final FloatCoinBinding floatCoin4;

  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final TextView remoteView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final StripedProgressView progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView cashCountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView bonusText;

  /**
   * Plain View fields. bind checks only that view_a, view_b and view_c exist, so any view class
   * under those ids is accepted.
   */
  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final Button btnTask;

  @NonNull
  public final Button btnAd;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdContainerView adView;

  private HomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout panelLayout, @NonNull TextView coinView, @NonNull ImageView btnGuide, @NonNull ImageView btnNotification, @NonNull ImageView btnHelp, @NonNull WaveView waveView, @NonNull FloatCoinBinding floatCoin1, @NonNull FloatCoinBinding floatCoin2, @NonNull FloatCoinBinding floatCoin3, @NonNull FloatCoinBinding floatCoin4, @NonNull ImageView btnVip, @NonNull TextView rewardView, @NonNull TextView remoteView, @NonNull TextView tipText, @NonNull TextView noticeText, @NonNull StripedProgressView progressBar, @NonNull TextView progressText, @NonNull TextView cashCountText, @NonNull TextView countText, @NonNull TextView bonusText, @NonNull View viewA, @NonNull View viewB, @NonNull View viewC, @NonNull Button btnTask, @NonNull Button btnAd, @NonNull Button btnAbout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer, @NonNull AdContainerView adView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.panelLayout = panelLayout;
    this.coinView = coinView;
    this.btnGuide = btnGuide;
    this.btnNotification = btnNotification;
    this.btnHelp = btnHelp;
    this.waveView = waveView;
    this.floatCoin1 = floatCoin1;
    this.floatCoin2 = floatCoin2;
    this.floatCoin3 = floatCoin3;
    this.floatCoin4 = floatCoin4;
    this.btnVip = btnVip;
    this.rewardView = rewardView;
    this.remoteView = remoteView;
    this.tipText = tipText;
    this.noticeText = noticeText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.cashCountText = cashCountText;
    this.countText = countText;
    this.bonusText = bonusText;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.btnTask = btnTask;
    this.btnAd = btnAd;
    this.btnAbout = btnAbout;
    this.recyclerView = recyclerView;
    this.adContainer = adContainer;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it names the first missing
    // view. For example, if btn_help is missing, the five lookups before it succeed, id holds
    // R.id.btn_help, and the message names it.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.coin_view;
      TextView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      ImageView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.float_coin1;
      // The include is found as a plain View and bound on the next line. FloatCoinBinding.bind
      // then casts it to FrameLayout and looks for amount_text only inside this coin, so the four
      // coins can share that id.
      View floatCoin1View = ViewBindings.findChildViewById(rootView, id);
      if (floatCoin1View == null) {
        break missingId;
      }
      // If this coin lacks amount_text, the exception comes from FloatCoinBinding.bind and names
      // amount_text rather than float_coin1; this block's own throw is never reached.
      FloatCoinBinding floatCoin1 = FloatCoinBinding.bind(floatCoin1View);

      id = R.id.float_coin2;
      View floatCoin2View = ViewBindings.findChildViewById(rootView, id);
      if (floatCoin2View == null) {
        break missingId;
      }
      FloatCoinBinding floatCoin2 = FloatCoinBinding.bind(floatCoin2View);

      id = R.id.float_coin3;
      View floatCoin3View = ViewBindings.findChildViewById(rootView, id);
      if (floatCoin3View == null) {
        break missingId;
      }
      FloatCoinBinding floatCoin3 = FloatCoinBinding.bind(floatCoin3View);

      id = R.id.float_coin4;
      View floatCoin4View = ViewBindings.findChildViewById(rootView, id);
      if (floatCoin4View == null) {
        break missingId;
      }
      FloatCoinBinding floatCoin4 = FloatCoinBinding.bind(floatCoin4View);

      id = R.id.btn_vip;
      ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.remote_view;
      TextView remoteView = ViewBindings.findChildViewById(rootView, id);
      if (remoteView == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup is cast at the assignment, so the view under progress_bar must be a
      // StripedProgressView, or a ClassCastException is thrown here. The same holds for WaveView
      // above and AdContainerView below.
      StripedProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.cash_count_text;
      TextView cashCountText = ViewBindings.findChildViewById(rootView, id);
      if (cashCountText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.bonus_text;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.view_a;
      // The field is typed View, so any view type passes here; only its presence is checked.
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.view_b;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      id = R.id.view_c;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }

      id = R.id.btn_task;
      Button btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.btn_ad;
      Button btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.btn_about;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is also used by the battery page binding, but each binding searches only
      // inside its own root, so the two do not clash.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      // adContainer and adView are looked up separately, so both ids must be present in the tree;
      // nothing here checks how they are nested.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdContainerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // All thirty views were found; the root is cast to ConstraintLayout, so the layout's top
      // view must be one. The nested coin bindings take the place of their views in the argument
      // list.
      return new HomeTabBinding((ConstraintLayout) rootView, headerLayout, panelLayout, coinView, btnGuide, btnNotification, btnHelp, waveView, floatCoin1, floatCoin2, floatCoin3, floatCoin4, btnVip, rewardView, remoteView, tipText, noticeText, progressBar, progressText, cashCountText, countText, bonusText, viewA, viewB, viewC, btnTask, btnAd, btnAbout, recyclerView, adContainer, adView);
    }
    // getResourceName gives the full name of the id held when the block was left, and it is
    // appended to a fixed prefix for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
