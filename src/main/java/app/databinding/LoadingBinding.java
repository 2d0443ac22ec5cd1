/*
 * Binds the reward_loading layout to typed fields: two ImageViews, three plain Views and a
 * ProgressBar under a FrameLayout root. Both inflate overloads lead to bind, which is also the
 * entry point for a root that is already inflated. bind checks the six children in declaration
 * order and stops at the first one it cannot find, throwing with that view's name. Otherwise it
 * builds an instance whose fields all refer to views inside the same tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** The withdraw wait dialog (LoadingDialogFragment): spinner, pulse, three fading dots and a progress bar. (layout reward_loading) */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final ImageView pulse;

  /**
   * fadeA, fadeB and fadeC are typed only as View, so the layout may use any view class under
   * these ids without breaking bind.
   */
  @NonNull
  public final View fadeA;

  @NonNull
  public final View fadeB;

  @NonNull
  public final View fadeC;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView spinner, @NonNull ImageView pulse, @NonNull View fadeA, @NonNull View fadeB, @NonNull View fadeC, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.pulse = pulse;
    this.fadeA = fadeA;
    this.fadeB = fadeB;
    this.fadeC = fadeC;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here. The view joins parent only through the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each check runs only if every earlier one passed, so one missing id hides any others that
    // might also be missing. For example, if pulse is absent, fade_a through progress_bar are
    // never looked up.
    missingId: {
      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.pulse;
      ImageView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.fade_a;
      View fadeA = ViewBindings.findChildViewById(rootView, id);
      if (fadeA == null) {
        break missingId;
      }

      id = R.id.fade_b;
      View fadeB = ViewBindings.findChildViewById(rootView, id);
      if (fadeB == null) {
        break missingId;
      }

      id = R.id.fade_c;
      View fadeC = ViewBindings.findChildViewById(rootView, id);
      if (fadeC == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root to FrameLayout requires that the layout's top element be a FrameLayout or
      // a subclass of it.
      return new LoadingBinding((FrameLayout) rootView, spinner, pulse, fadeA, fadeB, fadeC, progressBar);
    }
    // The thrown message is "Missing required view with ID: " followed by the resource name of
    // whichever id was last assigned before the break.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
