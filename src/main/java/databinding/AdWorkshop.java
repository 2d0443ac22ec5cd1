/*
 * Gives typed access to the ad_workshop layout under a LinearLayout root: a reward text, a close
 * image, a skip text, a reward progress bar and two frame layouts, adRoot and adFrame. inflate
 * creates the layout and passes its root to bind. bind resolves the six children in order and
 * throws at the first one that is absent, so every public field of a returned binding is set.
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

public final class AdWorkshop implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ProgressBar rewardProgress;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Only bind calls this, and only after all six lookups have succeeded.
   */
  private AdWorkshop(@NonNull LinearLayout rootView, @NonNull TextView rewardText, @NonNull ImageView closeButton, @NonNull TextView skipButton, @NonNull ProgressBar rewardProgress, @NonNull FrameLayout adRoot, @NonNull FrameLayout adFrame) {
    this.rootView = rootView;
    this.rewardText = rewardText;
    this.closeButton = closeButton;
    this.skipButton = skipButton;
    this.rewardProgress = rewardProgress;
    this.adRoot = adRoot;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdWorkshop inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdWorkshop inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout's own root; it is then added to
    // the parent by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_workshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdWorkshop bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out of this block, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.rewardProgress;
      ProgressBar rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      id = R.id.adRoot;
      FrameLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      // adFrame and adRoot must carry distinct ids; with a shared id both lookups would return the
      // same first match.
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AdWorkshop((LinearLayout) rootView, rewardText, closeButton, skipButton, rewardProgress, adRoot, adFrame);
    }
    // The exception names the first missing view, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
