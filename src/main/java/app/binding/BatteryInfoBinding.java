/*
 * View binding for the battery info layout. inflate builds the view tree, and bind wraps its root,
 * which is also the only bound view, so root and batteryInfoRoot hold the same FrameLayout.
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

public final class BatteryInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout batteryInfoRoot;

  public BatteryInfoBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout batteryInfoRoot) {
    this.root = root;
    this.batteryInfoRoot = batteryInfoRoot;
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
  public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; the view is added to it separately
    // below when attachToParent is set.
    View root = inflater.inflate(ResourceIds.LayoutIds.batteryInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryInfoBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message comes from
    // StringDecoder.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("",
                    ""));
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    FrameLayout batteryInfoRoot = (FrameLayout) rootView;

    return new BatteryInfoBinding((FrameLayout) rootView, batteryInfoRoot);
  }
}
