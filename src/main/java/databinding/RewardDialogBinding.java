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

/** Reward dialog: ad frames, close/reward buttons, coin text with the double/claim button, and the animated watch-ad layer (pulse icon, hand, wave) (layout reward_dialog) */
public final class RewardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView doubleButton;

  @NonNull
  public final FrameLayout enterLayer;

  @NonNull
  public final ImageView pulseIcon;

  @NonNull
  public final ImageView handIcon;

  @NonNull
  public final ImageView waveIcon;

  @NonNull
  public final TextView watchAdButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final FrameLayout contentLayout;

  private RewardDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView closeButton, @NonNull FrameLayout contentView, @NonNull FrameLayout dialogLayout, @NonNull TextView loadingView, @NonNull TextView rewardButton, @NonNull FrameLayout adFrame, @NonNull TextView coinText, @NonNull TextView doubleButton, @NonNull FrameLayout enterLayer, @NonNull ImageView pulseIcon, @NonNull ImageView handIcon, @NonNull ImageView waveIcon, @NonNull TextView watchAdButton, @NonNull ImageView cancelButton, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.dialogLayout = dialogLayout;
    this.loadingView = loadingView;
    this.rewardButton = rewardButton;
    this.adFrame = adFrame;
    this.coinText = coinText;
    this.doubleButton = doubleButton;
    this.enterLayer = enterLayer;
    this.pulseIcon = pulseIcon;
    this.handIcon = handIcon;
    this.waveIcon = waveIcon;
    this.watchAdButton = watchAdButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      FrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      TextView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.doubleButton;
      TextView doubleButton = ViewBindings.findChildViewById(rootView, id);
      if (doubleButton == null) {
        break missingId;
      }

      id = R.id.enterLayer;
      FrameLayout enterLayer = ViewBindings.findChildViewById(rootView, id);
      if (enterLayer == null) {
        break missingId;
      }

      id = R.id.pulseIcon;
      ImageView pulseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pulseIcon == null) {
        break missingId;
      }

      id = R.id.handIcon;
      ImageView handIcon = ViewBindings.findChildViewById(rootView, id);
      if (handIcon == null) {
        break missingId;
      }

      id = R.id.waveIcon;
      ImageView waveIcon = ViewBindings.findChildViewById(rootView, id);
      if (waveIcon == null) {
        break missingId;
      }

      id = R.id.watchAdButton;
      TextView watchAdButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new RewardDialogBinding((LinearLayout) rootView, adContainer, closeButton, contentView, dialogLayout, loadingView, rewardButton, adFrame, coinText, doubleButton, enterLayer, pulseIcon, handIcon, waveIcon, watchAdButton, cancelButton, contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
