/*
 * Binds one prize box row. inflate builds the view tree from banner_item_prize_wheel and passes
 * its root to bind. bind looks up the icon, the button and the status text by id and keeps them
 * beside the LinearLayout root. Callers then reach these views through the public fields and
 * getRoot.
 */
package app.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.banner.R;

/** View binding of layout/banner_item_prize_wheel.xml. */
public final class ItemPrizeWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boxIcon;

  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView statusText;

  private ItemPrizeWheelBinding(@NonNull LinearLayout rootView, @NonNull ImageView boxIcon, @NonNull ImageView button, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.button = button;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it. Attaching is left to
    // addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_item_prize_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeWheelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if statusText is missing, id holds R.id.statusText. The exception
    // message is just that resource name.
    missingId: {
      id = R.id.boxIcon;
      ImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // even when all three children are found.
      return new ItemPrizeWheelBinding((LinearLayout) rootView, boxIcon, button, statusText);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
