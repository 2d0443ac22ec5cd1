/*
 * Binds the reward_withdraw layout: a ConstraintLayout root with seventeen children, including a
 * LessonTitleBar, image and text buttons, balance and coin texts, a TextFlipperView ticker, two
 * plain Views, a RecyclerView and a FrameLayout ad container. inflate creates the tree and passes
 * it to bind, the single place where ids are resolved. bind checks every child in declaration
 * order and returns an instance only when all seventeen are found. On the first one missing it
 * throws, so no caller ever sees a partly bound screen. Ids such as confirm_button and
 * ad_container also occur in other bindings here, but the types differ per layout and lookups stay
 * within this root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.home.LessonTitleBar;
import flipper.TextFlipperView;
import neo.android.ctscroge.tjb.R;

/** The wallet screen (WithdrawActivity, WithdrawActivity2): title bar, buttons, balance, ticker, item grid and ad container. (layout reward_withdraw) */
public final class WithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LessonTitleBar titleBar;

  /**
   * btnClose and btnHelp are ImageViews, while btnDetail, historyButton and ruleButton are
   * TextViews. A layout change to any of these types has to match these declarations, or bind
   * throws.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView remainText;

  /**
   * tickerView comes from the flipper package. The view under ticker_view must be a
   * TextFlipperView.
   */
  @NonNull
  public final TextFlipperView tickerView;

  @NonNull
  public final ImageView btnAd;

  /**
   * In this layout confirmButton is an ImageView, though the RewardAdBinding field with the same
   * id is a TextView. Each binding follows the type used in its own layout.
   */
  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView withdrawButton;

  /**
   * fadeView and translateView are typed only as View, so bind puts no constraint on which view
   * class the layout uses for them.
   */
  @NonNull
  public final View fadeView;

  @NonNull
  public final View translateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout adContainer;

  private WithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull LessonTitleBar titleBar, @NonNull ImageView btnClose, @NonNull ImageView btnHelp, @NonNull TextView btnDetail, @NonNull TextView historyButton, @NonNull TextView ruleButton, @NonNull TextView balanceText, @NonNull TextView coinText, @NonNull TextView remainText, @NonNull TextFlipperView tickerView, @NonNull ImageView btnAd, @NonNull ImageView confirmButton, @NonNull ImageView withdrawButton, @NonNull View fadeView, @NonNull View translateView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnClose = btnClose;
    this.btnHelp = btnHelp;
    this.btnDetail = btnDetail;
    this.historyButton = historyButton;
    this.ruleButton = ruleButton;
    this.balanceText = balanceText;
    this.coinText = coinText;
    this.remainText = remainText;
    this.tickerView = tickerView;
    this.btnAd = btnAd;
    this.confirmButton = confirmButton;
    this.withdrawButton = withdrawButton;
    this.fadeView = fadeView;
    this.translateView = translateView;
    this.recyclerView = recyclerView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only on request. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.reward_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen checks run in field order and the first null one ends the block. For example, if
    // btn_help is absent, the remaining fifteen ids are not checked and the message names
    // btn_help.
    missingId: {
      id = R.id.title_bar;
      LessonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.history_button;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.rule_button;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.remain_text;
      TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.ticker_view;
      // The generic lookup casts on assignment. A view of the wrong class under ticker_view throws
      // ClassCastException here rather than reaching the missing-view message.
      TextFlipperView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.btn_ad;
      ImageView btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.withdraw_button;
      ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.fade_view;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.translate_view;
      View translateView = ViewBindings.findChildViewById(rootView, id);
      if (translateView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several neighbours share a type
      // (ImageView, TextView, View), so a swap would compile but bind the wrong view.
      return new WithdrawBinding((ConstraintLayout) rootView, titleBar, btnClose, btnHelp, btnDetail, historyButton, ruleButton, balanceText, coinText, remainText, tickerView, btnAd, confirmButton, withdrawButton, fadeView, translateView, recyclerView, adContainer);
    }
    // Reached only by a break out of the labelled block. The message names the id that failed
    // through the root's Resources.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
