/*
 * Binds a row whose root is a LinearLayout holding one TextView, R.id.tvTextTsocjm. Both inflate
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

public final class ItemTextZetaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public ItemTextZetaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextTsocjm) {
    this.rootView = rootView;
    this.text = tvTextTsocjm;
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
  public static ItemTextZetaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextZetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(2131493341, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextZetaBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block when the text view is missing.
    missingId: {
      // Assigned before the lookup so the message after the break names this id.
      id = R.id.tvTextTsocjm;
      TextView tvTextTsocjm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTsocjm == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new ItemTextZetaBinding((LinearLayout) rootView, tvTextTsocjm);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = Strings.select("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
