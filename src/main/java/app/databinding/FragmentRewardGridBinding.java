/*
 * Binds the banner_fragment_reward_grid layout, a ConstraintLayout root holding eleven required
 * children: a header LinearLayout and title, a RecyclerView, an image button, a progress bar, a
 * Lottie animation view, a Switch, two FrameLayout containers, a CheckBox and a text action.
 * inflate creates the view tree and passes it to bind, which looks up each child in a fixed order.
 * bind builds the binding only when every child is found. The first missing child stops the
 * lookup, so a binding instance never carries a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import app.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/banner_fragment_reward_grid.xml. */
public final class FragmentRewardGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final FrameLayout topBanner;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView actionButton;

  /**
   * Only bind calls this constructor, after each argument has been checked for null.
   */
  private FragmentRewardGridBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topLayout, @NonNull TextView tvPointTitle, @NonNull RecyclerView recyclerView, @NonNull ImageView button, @NonNull ProgressBar pbLoading, @NonNull LottieAnimationView animationView, @NonNull Switch toggle, @NonNull FrameLayout topBanner, @NonNull FrameLayout adContainer, @NonNull CheckBox checkBox, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.tvPointTitle = tvPointTitle;
    this.recyclerView = recyclerView;
    this.button = button;
    this.pbLoading = pbLoading;
    this.animationView = animationView;
    this.toggle = toggle;
    this.topBanner = topBanner;
    this.adContainer = adContainer;
    this.checkBox = checkBox;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not attached to, so the inflater returns the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.banner_fragment_reward_grid, parent, false);
    // When attaching, parent must be non-null; the one-argument inflate passes false, so it never
    // reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardGridBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this labeled block it
    // still holds the id that failed. For example, if topLayout and tvPointTitle are found but
    // recyclerView is not, the exception names recyclerView and the remaining eight views are
    // never searched.
    missingId: {
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.tvPointTitle;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }
      id = R.id.topBanner;
      FrameLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentRewardGridBinding((ConstraintLayout) rootView, topLayout, tvPointTitle, recyclerView, button, pbLoading, animationView, toggle, topBanner, adContainer, checkBox, actionButton);
    }
    // The exception message is only the resource name of the missing view, with no prefix text.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
