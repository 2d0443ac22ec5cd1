/*
 * Binds the cash_item layout. inflate builds the tree, bind confirms that cashText, overlay and
 * icon exist in that order, and the result exposes those three views together with the FrameLayout
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

public final class CashItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cashText;

  /**
   * Typed as a plain View, so only View operations are available on overlay without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView icon;

  /**
   * Only bind constructs instances, after all three lookups succeeded.
   */
  private CashItemBinding(@NonNull FrameLayout rootView, @NonNull TextView cashText, @NonNull View overlay, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cashText = cashText;
    this.overlay = overlay;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by hand so bind gets the layout root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up. For example, if cashText is present and overlay is missing,
    // the message names overlay and icon is never looked up.
    int id;
    missingId: {
      id = R.id.cashText;
      TextView cashText = ViewBindings.findChildViewById(rootView, id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new CashItemBinding((FrameLayout) rootView, cashText, overlay, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefixes the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
