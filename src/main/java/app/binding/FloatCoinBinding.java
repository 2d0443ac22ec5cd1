/*
 * Binds a floating coin layout. bind needs only the amount text among the root's children and
 * keeps the root under two fields that refer to the same FrameLayout. HomeTabBinding calls bind
 * once for each of its four included coin views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** A floating coin of the home tab: its frame and amount (layout float_coin) */
public final class FloatCoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView amountText;

  private FloatCoinBinding(@NonNull FrameLayout rootView, @NonNull TextView amountText) {
    this.rootView = rootView;
    // container is the root itself, not a separate child, so no lookup is made for it.
    this.container = rootView;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only this coin's own root, so several coins on one screen can share the
      // same amount_text id without clashing.
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the included view must be one.
      return new FloatCoinBinding((FrameLayout) rootView, amountText);
    }
    // A missing amount text raises a NullPointerException that names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
