/*
 * Binds the icon_page layout, a LinearLayout root with an ImageView and a TextView that must both
 * be present. inflate builds the tree and hands it to bind. bind looks up the icon first and then
 * the title, and returns a binding only if both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/icon_page.xml: a page with an icon and a title (app.chat.IconFragment). */
public final class IconPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final TextView pageTitle;

  private IconPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView pageIcon, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.pageIcon = pageIcon;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater itself never attaches the root; attaching happens below, so the return value
    // stays the inflated root and not parent.
    View root = inflater.inflate(R.layout.icon_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconPageBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out here with id naming that view; if the icon is missing,
    // the title is never looked up.
    missingId: {
      id = R.id.pageIcon;
      ImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageIcon == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new IconPageBinding((LinearLayout) rootView, pageIcon, pageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
