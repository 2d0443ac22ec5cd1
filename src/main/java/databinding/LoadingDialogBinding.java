/*
 * Holds the two Lottie animation views, top and bottom, of the loading dialog layout under a
 * FrameLayout root. inflate creates the tree, and bind resolves both views or throws with the
 * resource name of the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar3_loading_dialog.xml. */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView topAnimation;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  private LoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView topAnimation, @NonNull LottieAnimationView bottomAnimation) {
    this.rootView = rootView;
    this.topAnimation = topAnimation;
    this.bottomAnimation = bottomAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it with addView
   * after inflating unattached.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar3_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // bottomAnimation is searched only after topAnimation was found.
    missingId: {
      id = R.id.topAnimation;
      LottieAnimationView topAnimation = ViewBindings.findChildViewById(rootView, id);
      if (topAnimation == null) {
        break missingId;
      }
      id = R.id.bottomAnimation;
      LottieAnimationView bottomAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnimation == null) {
        break missingId;
      }
      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new LoadingDialogBinding((FrameLayout) rootView, topAnimation, bottomAnimation);
    }
    // The exception carries just the resource name of the missing id, with no prefix.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
