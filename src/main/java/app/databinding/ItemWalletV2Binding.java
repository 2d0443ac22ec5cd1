/*
 * Holds typed references to the views of the item_wallet_v2 layout: the root FrameLayout, one
 * LinearLayout and three TextViews. Callers either inflate the layout, which ends in bind, or hand
 * bind a root they already inflated. bind looks up each child by id in a fixed order and either
 * returns a binding with every view found or throws, so no public field is ever null once an
 * instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** Layout item_wallet_v2. */
public final class ItemWalletV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView percentSymbol;

  @NonNull
  public final TextView statusText;

  private ItemWalletV2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView percentText, @NonNull TextView percentSymbol, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.container = container;
    this.percentText = percentText;
    this.percentSymbol = percentSymbol;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // attaching the view. Attaching happens on the next lines only when asked, and in that case
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_wallet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletV2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, when a lookup fails and control breaks out of the
    // block, id still holds the view that was missing. For example, if container is found but
    // percent_text is absent, the message names percent_text and the later ids are never checked.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.percent_symbol;
      TextView percentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (percentSymbol == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other class throws ClassCastException
      // here instead of the missing-view error.
      return new ItemWalletV2Binding((FrameLayout) rootView, container, percentText, percentSymbol, statusText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
