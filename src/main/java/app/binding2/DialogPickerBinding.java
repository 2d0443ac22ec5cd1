/*
 * Binds dialog_picker: a LinearLayout root with four CheckBox children, box1 to box4. bind looks
 * them up in numeric order and throws naming the first absent id; inflate creates the tree and
 * calls bind. The four boxes are independent fields, so any rule on how many may be checked at
 * once must be kept by the code using this binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** Bottom picker of the four charge-animation themes. (layout dialog_picker) */
public final class DialogPickerBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot widened to View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox box1;

  @NonNull
  public final CheckBox box2;

  @NonNull
  public final CheckBox box3;

  @NonNull
  public final CheckBox box4;

  private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox box1, @NonNull CheckBox box2, @NonNull CheckBox box3, @NonNull CheckBox box4) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; the explicit addView below attaches only when asked and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still naming the box just looked up.
    missingId: {
      id = R.id.box1;
      CheckBox box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      CheckBox box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      CheckBox box3 = ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box4;
      CheckBox box4 = ViewBindings.findChildViewById(rootView, id);
      if (box4 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new DialogPickerBinding((LinearLayout) rootView, box1, box2, box3, box4);
    }
    // Example: if box3 is missing, box1 and box2 were found, id holds R.id.box3, and the message
    // names box3.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
