/*
 * Gives typed access to the app_info layout under a ConstraintLayout root, including the
 * StatusBarView toolbar, the icon, and texts for the app name, the version, two items and the
 * privacy line. inflate creates the layout and passes its root to bind, which resolves all seven
 * children in order. Construction fails at the first absent id, so callers never receive a binding
 * with a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.appinfo.StatusBarView;
import neo.android.ctscroge.tjb.R;

/** The app's about page: icon, name, version, privacy and terms items and the copyright line (layout app_info) */
public final class AppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusBarView toolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView secondItem;

  @NonNull
  public final TextView privacyText;

  /**
   * Only bind calls this, and only after every lookup has found its view.
   */
  private AppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBarView toolbar, @NonNull ImageView icon, @NonNull TextView appName, @NonNull TextView version, @NonNull TextView firstItem, @NonNull TextView secondItem, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.icon = icon;
    this.appName = appName;
    this.version = version;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand afterwards so that bind
    // receives the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The declared type must match the view in the layout; the lookup casts to StatusBarView,
      // and a different class there fails with ClassCastException.
      StatusBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The layout ids are snake_case while the fields are camelCase, for example app_name maps to
      // appName, so renaming an id means changing it here as well.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.first_item;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      TextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AppInfoBinding((ConstraintLayout) rootView, toolbar, icon, appName, version, firstItem, secondItem, privacyText);
    }
    // Reached only by a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
