/*
 * Binds the reward_dialog layout, whose LinearLayout root contains 28 required child views: eight
 * FrameLayouts, twelve ImageViews, seven TextViews and one ProgressBar. inflate creates the view
 * tree and optionally attaches it, then passes the root to bind. bind resolves each id in the
 * order the fields are declared. Construction happens only after all 28 lookups succeed; the first
 * failed lookup aborts the whole bind with a NullPointerException naming that id. The resulting
 * object is a fixed set of references that callers read directly from its public fields.
 */
package databinding;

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
import neo.android.ctscroge.tjb.R;

/** Reward dialog: ad frames, close/reward buttons, coin text with the double/claim button, and the animated watch-ad layer (pulse icon, hand, wave), and the coin reward's layer, coin icons, progress and reward texts (layout reward_dialog) */
public final class RewardDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind supplies it by casting the passed view, so the layout's top element
   * must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the 28 child references. Each is guaranteed non-null once bind returns, because bind
   * throws rather than construct with a missing view.
   */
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

  /**
   * A separate field from closeButton even though both are ImageViews. They are resolved from
   * different ids, R.id.cancelButton and R.id.closeButton, and can therefore refer to different
   * views.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout layer;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView coinLeft;

  @NonNull
  public final ImageView coinCenter;

  @NonNull
  public final ImageView coinRight;

  @NonNull
  public final ImageView coinInner;

  @NonNull
  public final ImageView coinOuter;

  @NonNull
  public final ImageView coinBottom;

  /**
   * The only ProgressBar in the binding. A layout lacking R.id.progressBar fails bind even if
   * every coin ImageView before it was found.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rewardContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rewardText;

  /**
   * Arguments are positional and many share a type, so swapping two FrameLayouts or two ImageViews
   * here or in bind's final call still compiles but wires views to the wrong fields. Parameter
   * order must match that call exactly.
   */
  private RewardDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView closeButton, @NonNull FrameLayout contentView, @NonNull FrameLayout dialogLayout, @NonNull TextView loadingView, @NonNull TextView rewardButton, @NonNull FrameLayout adFrame, @NonNull TextView coinText, @NonNull TextView doubleButton, @NonNull FrameLayout enterLayer, @NonNull ImageView pulseIcon, @NonNull ImageView handIcon, @NonNull ImageView waveIcon, @NonNull TextView watchAdButton, @NonNull ImageView cancelButton, @NonNull FrameLayout contentLayout, @NonNull FrameLayout layer, @NonNull ImageView coinIcon, @NonNull ImageView coinLeft, @NonNull ImageView coinCenter, @NonNull ImageView coinRight, @NonNull ImageView coinInner, @NonNull ImageView coinOuter, @NonNull ImageView coinBottom, @NonNull ProgressBar progressBar, @NonNull FrameLayout rewardContainer, @NonNull TextView countText, @NonNull TextView rewardText) {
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
    this.layer = layer;
    this.coinIcon = coinIcon;
    this.coinLeft = coinLeft;
    this.coinCenter = coinCenter;
    this.coinRight = coinRight;
    this.coinInner = coinInner;
    this.coinOuter = coinOuter;
    this.coinBottom = coinBottom;
    this.progressBar = progressBar;
    this.rewardContainer = rewardContainer;
    this.countText = countText;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout's own root, which bind
    // needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.reward_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id whose lookup returned null.
    int id;
    // Each failed check breaks out of this block, skipping construction and reaching the throw
    // below.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches only the root's descendants, checking each direct child's
      // subtree in child order and returning the first match. If two views share an id, the
      // earlier subtree wins.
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

      id = R.id.layer;
      FrameLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinLeft;
      ImageView coinLeft = ViewBindings.findChildViewById(rootView, id);
      if (coinLeft == null) {
        break missingId;
      }

      id = R.id.coinCenter;
      ImageView coinCenter = ViewBindings.findChildViewById(rootView, id);
      if (coinCenter == null) {
        break missingId;
      }

      id = R.id.coinRight;
      ImageView coinRight = ViewBindings.findChildViewById(rootView, id);
      if (coinRight == null) {
        break missingId;
      }

      id = R.id.coinInner;
      ImageView coinInner = ViewBindings.findChildViewById(rootView, id);
      if (coinInner == null) {
        break missingId;
      }

      id = R.id.coinOuter;
      ImageView coinOuter = ViewBindings.findChildViewById(rootView, id);
      if (coinOuter == null) {
        break missingId;
      }

      id = R.id.coinBottom;
      ImageView coinBottom = ViewBindings.findChildViewById(rootView, id);
      if (coinBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardContainer;
      FrameLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // Reached only after all 28 lookups return views. The cast of rootView can still fail if the
      // root is not a LinearLayout.
      return new RewardDialogBinding((LinearLayout) rootView, adContainer, closeButton, contentView, dialogLayout, loadingView, rewardButton, adFrame, coinText, doubleButton, enterLayer, pulseIcon, handIcon, waveIcon, watchAdButton, cancelButton, contentLayout, layer, coinIcon, coinLeft, coinCenter, coinRight, coinInner, coinOuter, coinBottom, progressBar, rewardContainer, countText, rewardText);
    }
    // For example, if the first nine lookups succeed and enterLayer's returns null, the nine views
    // already found are discarded. The message is then "Missing required view with ID: " followed
    // by the resource name of R.id.enterLayer.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
