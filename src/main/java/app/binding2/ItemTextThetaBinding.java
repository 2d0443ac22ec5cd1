/*
 * Binds a row whose root is a LinearLayout holding one TextView, R.id.tvTextPzxfko. Both inflate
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

public final class ItemTextThetaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public ItemTextThetaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextPzxfko) {
    this.rootView = rootView;
    this.text = tvTextPzxfko;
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
  public static ItemTextThetaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextThetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(2131493343, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextThetaBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block when the text view is missing.
    missingId: {
      // Assigned before the lookup so the message after the break names this id.
      id = R.id.tvTextPzxfko;
      TextView tvTextPzxfko = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPzxfko == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new ItemTextThetaBinding((LinearLayout) rootView, tvTextPzxfko);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = Strings.select("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
