/*
 * View binding for the coin animation layout. inflate builds the tree from the layout resource,
 * and bind finds the LottieAnimationView child and wraps it together with the FrameLayout root.
 */
package app.binding;

import ads.view.ResourceIds;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class CoinAnimBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView coinAnim;

  public CoinAnimBinding(@NonNull FrameLayout root, @NonNull LottieAnimationView coinAnim) {
    this.root = root;
    this.coinAnim = coinAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public FrameLayout getContainer() {
    return root;
  }

  @NonNull
  public static CoinAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added to it below when
    // attachToParent is set.
    View root = inflater.inflate(ResourceIds.LayoutIds.coinAnim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinAnimBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block means the child was not found, and id still holds the id
    // that failed.
    missingId: {
      id = ResourceIds.ViewIds.lottieCoinAnim;
      // A null result means no view with this id exists under the root.
      LottieAnimationView coinAnim = ViewBindings.findChildViewById(rootView, ResourceIds.ViewIds.lottieCoinAnim);
      if (coinAnim == null) {
        break missingId;
      }

      return new CoinAnimBinding((FrameLayout) rootView, coinAnim);
    }
    // The resource name of the missing id is appended to the message, so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                        "").concat(missingId));
  }
}
