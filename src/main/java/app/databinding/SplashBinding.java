/*
 * Binds the splash layout: a ConstraintLayout root with a StatusBarView, an ImageView back button,
 * three TextView buttons and a ConstraintLayout ad container. inflate produces the tree and passes
 * it to bind. bind fetches each child by its camel-case id, in field order, and either returns a
 * full binding or throws with the name of the first id it could not find.
 */
package app.databinding;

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
import neo.android.ctscroge.tjb.R;

/** Binding of layout/splash.xml: the page app.appinfo.SplashActivity stacks over the main screen. */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * statusBar uses a fully qualified app.appinfo.StatusBarView type, so a view of another class
   * under statusBar fails the cast in bind.
   */
  @NonNull
  public final app.appinfo.StatusBarView statusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNotice;

  @NonNull
  public final TextView btnSettings;

  /**
   * adContainer is a ConstraintLayout in this layout, not a FrameLayout as in the reward bindings.
   * Code that adds views to it must supply ConstraintLayout layout parameters.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final TextView btnSkip;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull app.appinfo.StatusBarView statusBar, @NonNull ImageView btnBack, @NonNull TextView btnNotice, @NonNull TextView btnSettings, @NonNull ConstraintLayout adContainer, @NonNull TextView btnSkip) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.btnBack = btnBack;
    this.btnNotice = btnNotice;
    this.btnSettings = btnSettings;
    this.adContainer = adContainer;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters here, and attachment is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of the block leaves id pointing at the
    // child that came back null.
    missingId: {
      id = R.id.statusBar;
      app.appinfo.StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNotice;
      TextView btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.adContainer;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Every child passed here has already been
      // checked as non-null.
      return new SplashBinding((ConstraintLayout) rootView, statusBar, btnBack, btnNotice, btnSettings, adContainer, btnSkip);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
