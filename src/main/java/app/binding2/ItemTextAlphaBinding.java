/*
 * Binds a row whose root is a LinearLayout holding one TextView, R.id.tvTextMupivq. Both inflate
 * overloads build the tree and pass its root to bind, which looks up that child and throws a
 * NullPointerException naming it when absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.Strings;

public final class ItemTextAlphaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public ItemTextAlphaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextMupivq) {
    this.rootView = rootView;
    this.text = tvTextMupivq;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(2131493336, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextAlphaBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block when the text view is missing.
    missingId: {
      // Assigned before the lookup so the message after the break names this id.
      id = R.id.tvTextMupivq;
      TextView tvTextMupivq = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMupivq == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new ItemTextAlphaBinding((LinearLayout) rootView, tvTextMupivq);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = Strings.select("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
