/*
 * Gives typed access to the views of the balance_store layout, so callers need no lookups by id.
 * Both inflate overloads build the view tree and pass its root to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind resolves thirteen child views in a fixed order and
 * calls the private constructor only after every lookup has succeeded, so each public field of a
 * returned instance refers to a view that exists. A missing view stops the bind with a
 * NullPointerException naming the first id that was not found.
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

public final class BalanceStore implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout animLayer;

  @NonNull
  public final ImageView beforeHand;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView handLeft;

  @NonNull
  public final ImageView handRight;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView showRew2;

  @NonNull
  public final TextView showRew3;

  @NonNull
  public final TextView watchButton;

  private BalanceStore(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout adFrame, @NonNull FrameLayout animLayer, @NonNull ImageView beforeHand, @NonNull ImageView closeButton, @NonNull ImageView handLeft, @NonNull ImageView handRight, @NonNull TextView hintText, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView showRew2, @NonNull TextView showRew3, @NonNull TextView watchButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.animLayer = animLayer;
    this.beforeHand = beforeHand;
    this.closeButton = closeButton;
    this.handLeft = handLeft;
    this.handRight = handRight;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.showRew2 = showRew2;
    this.showRew3 = showRew3;
    this.watchButton = watchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not applied to any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static BalanceStore inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceStore inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attachToRoot
    // is false. With true, the inflater would return the parent instead of the layout root, and
    // bind needs the layout root. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.balance_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceStore bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id of the view that
    // was not found, and the error message reports that id.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. The block's only
    // normal exit is the return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.adContainer;
      // Lookups run in this order and stop at the first miss. For example, if adContainer and
      // adFrame are found but animLayer is absent, id is left at R.id.animLayer, only that id is
      // reported, and the later ids are never checked.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.animLayer;
      FrameLayout animLayer = ViewBindings.findChildViewById(rootView, id);
      if (animLayer == null) {
        break missingId;
      }

      id = R.id.beforeHand;
      ImageView beforeHand = ViewBindings.findChildViewById(rootView, id);
      if (beforeHand == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.handLeft;
      ImageView handLeft = ViewBindings.findChildViewById(rootView, id);
      if (handLeft == null) {
        break missingId;
      }

      id = R.id.handRight;
      ImageView handRight = ViewBindings.findChildViewById(rootView, id);
      if (handRight == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.showRew2;
      TextView showRew2 = ViewBindings.findChildViewById(rootView, id);
      if (showRew2 == null) {
        break missingId;
      }

      id = R.id.showRew3;
      TextView showRew3 = ViewBindings.findChildViewById(rootView, id);
      if (showRew3 == null) {
        break missingId;
      }

      id = R.id.watchButton;
      TextView watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BalanceStore((LinearLayout) rootView, adContainer, adFrame, animLayer, beforeHand, closeButton, handLeft, handRight, hintText, progressBar, progressText, showRew2, showRew3, watchButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
