/*
 * Binds the settings tab's title bar and its three item rows, so the layout is inflated once and
 * click handlers can be set on the fields. inflate creates the tree, and bind finds the four text
 * views in order, throwing on the first that is absent. Unlike the other fields, rootView is
 * private. getRoot returns it typed as ConstraintLayout, so callers get the root without a cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** The settings tab: title bar and its about, version and notice items (layout settings) */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topView;

  @NonNull
  public final TextView appInfoItem;

  @NonNull
  public final TextView versionItem;

  @NonNull
  public final TextView noticeItem;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topView, @NonNull TextView appInfoItem, @NonNull TextView versionItem, @NonNull TextView noticeItem) {
    this.rootView = rootView;
    this.topView = topView;
    this.appInfoItem = appInfoItem;
    this.versionItem = versionItem;
    this.noticeItem = noticeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is inflated without a container's layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent only decides the addView below; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves id as the ID of the view that was not
    // found.
    missingId: {
      id = R.id.top_view;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.app_info_item;
      TextView appInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (appInfoItem == null) {
        break missingId;
      }

      id = R.id.version_item;
      TextView versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.notice_item;
      TextView noticeItem = ViewBindings.findChildViewById(rootView, id);
      if (noticeItem == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new SettingsBinding((ConstraintLayout) rootView, topView, appInfoItem, versionItem, noticeItem);
    }
    // Reached only through a break; the numeric ID becomes its resource name, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
