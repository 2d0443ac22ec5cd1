/*
 * Binds a layout whose root is a FrameLayout holding one child found under includeLabelId. inflate
 * builds the tree and passes it to bind. bind casts the root, looks up that child and throws with
 * the id's resource name if it is absent.
 */
package app.ui.binding;

import BelviTo.IncludeLabelBinding;

import app.cardflip.AppIds;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final IncludeLabelBinding labelBinding;

  public ListFrameBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final FrameLayout containerLayout, @NonNull final IncludeLabelBinding labelBinding
      ) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.labelBinding = labelBinding;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListFrameBinding bind(@NonNull final View rootView) {
    final FrameLayout rootLayout = (FrameLayout) rootView;
    // rootLayout and containerLayout are the same object, the root view cast to FrameLayout, so a
    // change made through either field affects that one view.
    final FrameLayout containerLayout = (FrameLayout) rootView;
    final int _id = AppIds.ViewIds.includeLabelId;
    final IncludeLabelBinding labelBinding = ViewBindings.findChildViewById(rootView, _id);
    // Only a missing child is checked here; if the root is not a FrameLayout, the casts above
    // throw ClassCastException first.
    if (labelBinding == null) {
      final String resourceName = rootView.getResources().getResourceName(_id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
    return new ListFrameBinding(rootLayout, containerLayout, labelBinding);
  }

  @NonNull
  public static ListFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The view is inflated unattached and added to root only when attachToRoot is true, so that
    // case needs a non-null root.
    final View view = inflater.inflate(AppIds.LayoutIds.listFrameLayout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ListFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
