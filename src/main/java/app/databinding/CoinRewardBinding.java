/*
 * Binds the coin_reward layout, whose root is a LinearLayout holding nine required child views:
 * frames, images and one text view. inflate produces the view tree and passes it straight to bind.
 * bind finds each child by ID in a fixed order and builds the holder only if all nine are present.
 * If any is absent, it throws and reports the resource name of the first one it could not find.
 * The holder only stores final references and adds no behavior of its own.
 */
package app.databinding;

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

/**
 * The rootLayout field is a FrameLayout found by ID among the root's descendants. It is separate
 * from rootView, the LinearLayout that getRoot returns.
 */
public final class CoinRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final FrameLayout coinLayer;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView waveImage;

  /**
   * Private, reached only from bind after every lookup has succeeded.
   */
  private CoinRewardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame, @NonNull ImageView closeButton, @NonNull ImageView coinImage, @NonNull FrameLayout coinLayer, @NonNull TextView coinsText, @NonNull ImageView doneImage, @NonNull ImageView handImage, @NonNull FrameLayout rootLayout, @NonNull ImageView waveImage) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.closeButton = closeButton;
    this.coinImage = coinImage;
    this.coinLayer = coinLayer;
    this.coinsText = coinsText;
    this.doneImage = doneImage;
    this.handImage = handImage;
    this.rootLayout = rootLayout;
    this.waveImage = waveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root here; the addView below does that when asked, and
    // either way the root goes on to bind.
    View root = inflater.inflate(R.layout.coin_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's ID, so no lookups are made after
    // the first missing one.
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinImage;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coinLayer;
      FrameLayout coinLayer = ViewBindings.findChildViewById(rootView, id);
      if (coinLayer == null) {
        break missingId;
      }

      id = R.id.coinsText;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.doneImage;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.handImage;
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      // Looks up a view with the ID rootLayout under the root. It must exist even though the root
      // itself is a different view.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.waveImage;
      ImageView waveImage = ViewBindings.findChildViewById(rootView, id);
      if (waveImage == null) {
        break missingId;
      }

      // Requires the root passed in to be a LinearLayout, or the cast throws.
      return new CoinRewardBinding((LinearLayout) rootView, adFrame, closeButton, coinImage, coinLayer, coinsText, doneImage, handImage, rootLayout, waveImage);
    }
    // Resolves the failing ID to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
