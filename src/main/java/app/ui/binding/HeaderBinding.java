/*
 * Wraps a header layout whose root is a ConstraintLayout holding one image view. inflate builds
 * the view tree and hands it to bind. bind looks up the image by id and builds the binding, or
 * throws if the image is absent.
 */
package app.ui.binding;

import app.cardflip.AppIds;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerImage;

  public HeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView headerImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull final View rootView) {
    final int _id = AppIds.ViewIds.headerImageId;
    final AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, _id);
    // When no child has the id, the exception message is a decoded prefix followed by that id's
    // resource name.
    if (headerImage == null) {
      final String resourceName = rootView.getResources().getResourceName(_id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
    // The root is cast without a check, so a root that is not a ConstraintLayout fails with
    // ClassCastException.
    return new HeaderBinding((ConstraintLayout) rootView, headerImage);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The view is inflated unattached and then added to root only when attachToRoot is true, which
    // needs a non-null root.
    final View view = inflater.inflate(AppIds.LayoutIds.headerLayout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
