/*
 * Binds the spinner_dialog layout: a LinearLayout root holding a totalText TextView, a list
 * RecyclerView and an image ImageView. inflate and its alias format both lead to bind. bind
 * resolves the three ids in order and builds the binding only when all are found. Otherwise bind
 * throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/**
 * Instances hold fixed references set once in the private constructor and read through public
 * fields.
 */
public final class SpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView image;

  private SpinnerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView totalText, @NonNull RecyclerView list, @NonNull ImageView image) {
    this.rootView = rootView;
    this.totalText = totalText;
    this.list = list;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated layout root rather than parent. The root is then attached
    // separately if requested.
    View root = inflater.inflate(R.layout.spinner_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** The name its users inflate it by. */
  @NonNull
  public static SpinnerDialogBinding format(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Pure delegation, so format has the same behaviour and the same non-null parent requirement
    // as this inflate overload.
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static SpinnerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping construction and reaching the throw
    // with id still set.
    missingId: {
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.list;
      // Only descendants of rootView are searched. No adapter is attached to the RecyclerView
      // here.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new SpinnerDialogBinding((LinearLayout) rootView, totalText, list, image);
    }
    // If totalText is found but list is not, id is R.id.list and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
