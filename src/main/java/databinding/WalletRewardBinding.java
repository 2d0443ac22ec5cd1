/*
 * Binds the wallet_reward layout: inflate or bind looks up each child view the layout names by id
 * under the root and keeps them in public final fields beside the FrameLayout root. Either every
 * lookup succeeds and a binding is built, or bind throws naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** Layout wallet_reward. */
public final class WalletRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView blinkOn;

  @NonNull
  public final ImageView blinkOff;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final ImageView closeButton;

  private WalletRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dialogContent, @NonNull RecyclerView recycler, @NonNull ImageView blinkOn, @NonNull ImageView blinkOff, @NonNull TextView withdrawButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.recycler = recycler;
    this.blinkOn = blinkOn;
    this.blinkOff = blinkOff;
    this.withdrawButton = withdrawButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added here, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.wallet_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRewardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for the exception message.
    int id;
    // Each lookup in turn either yields the next view or breaks out of the block, so the order
    // decides which missing id is reported: with both recycler and close_button absent, the error
    // names recycler.
    missingId: {
      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.blink_on;
      ImageView blinkOn = ViewBindings.findChildViewById(rootView, id);
      if (blinkOn == null) {
        break missingId;
      }

      id = R.id.blink_off;
      ImageView blinkOff = ViewBindings.findChildViewById(rootView, id);
      if (blinkOff == null) {
        break missingId;
      }

      id = R.id.withdraw_button;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root throws a
      // ClassCastException here.
      return new WalletRewardBinding((FrameLayout) rootView, dialogContent, recycler, blinkOn, blinkOff, withdrawButton, closeButton);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
