/*
 * Binds the chat_rp_item_view layout: a LinearLayout root with an avatar, a name, a text
 * description, an image description and an action image. All five views are required and are
 * looked up in a fixed order when bound. The first one missing stops binding with a
 * NullPointerException naming its resource.
 */
package app.chat.databinding;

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

/** View binding of layout/chat_rp_item_view.xml. */
public final class RpItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView descImageView;

  @NonNull
  public final ImageView actionView;

  private RpItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView nameView, @NonNull TextView descView, @NonNull ImageView descImageView, @NonNull ImageView actionView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.descView = descView;
    this.descImageView = descImageView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the parent's layout params on the root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rp_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RpItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so id always names the view that broke out. With
    // avatarView and nameView found but descView missing, the message is descView's resource name.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = R.id.descView;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }
      id = R.id.descImageView;
      ImageView descImageView = ViewBindings.findChildViewById(rootView, id);
      if (descImageView == null) {
        break missingId;
      }
      id = R.id.actionView;
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast. The views are searched only under it, never
      // on the root itself.
      return new RpItemViewBinding((LinearLayout) rootView, avatarView, nameView, descView, descImageView, actionView);
    }
    // The message is the bare resource name, with no prefix.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
