/*
 * Binds the item_address layout, a LinearLayout root with four required TextViews. inflate creates
 * the tree, and bind resolves the four children in a fixed order, throwing a NullPointerException
 * on the first one not found. The private constructor then stores each view in two public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/item_address. */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView copyButton;

  /** The same views under the names CopyAdapter reads them by. */
  @NonNull
  public final TextView city;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView copy;

  /**
   * Each second field is assigned the same object as its first: city is nameText, address is
   * addressText, tel is phoneText and copy is copyButton. Setting text or a listener through
   * either name therefore changes the one view.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull TextView copyButton) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.copyButton = copyButton;
    this.city = nameText;
    this.address = addressText;
    this.tel = phoneText;
    this.copy = copyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachment follows as a separate step, so the
    // returned root is this row, not the parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // If nameText and addressText resolve but phoneText does not, id still holds the phoneText id
    // when the block is left, and copyButton is never searched.
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.copyButton;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new ItemAddressBinding((LinearLayout) rootView, nameText, addressText, phoneText, copyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
