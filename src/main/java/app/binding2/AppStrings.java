/*
 * Binds battery_week: a LinearLayout root holding a top bar, an icon background, a status icon,
 * status and level texts, seven day progress bars and two summary texts. inflate builds the tree,
 * and bind looks up all fourteen children by id in declaration order. It throws on the first
 * missing one with that id's resource name. The seven bars are separate ProgressBar fields, not a
 * collection, so code that updates them has to address each one by name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

public final class AppStrings implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * topBar and iconBackground are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView levelText;

  /**
   * dayBar1 through dayBar7 are bound from the ids dayBar1 through dayBar7, one field per id with
   * matching numbers.
   */
  @NonNull
  public final ProgressBar dayBar1;

  @NonNull
  public final ProgressBar dayBar2;

  @NonNull
  public final ProgressBar dayBar3;

  @NonNull
  public final ProgressBar dayBar4;

  @NonNull
  public final ProgressBar dayBar5;

  @NonNull
  public final ProgressBar dayBar6;

  @NonNull
  public final ProgressBar dayBar7;

  @NonNull
  public final TextView totalDurationText;

  @NonNull
  public final TextView weekCountText;

  private AppStrings(@NonNull LinearLayout rootView, @NonNull View topBar, @NonNull View iconBackground, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView levelText, @NonNull ProgressBar dayBar1, @NonNull ProgressBar dayBar2, @NonNull ProgressBar dayBar3, @NonNull ProgressBar dayBar4, @NonNull ProgressBar dayBar5, @NonNull ProgressBar dayBar6, @NonNull ProgressBar dayBar7, @NonNull TextView totalDurationText, @NonNull TextView weekCountText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.iconBackground = iconBackground;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.levelText = levelText;
    this.dayBar1 = dayBar1;
    this.dayBar2 = dayBar2;
    this.dayBar3 = dayBar3;
    this.dayBar4 = dayBar4;
    this.dayBar5 = dayBar5;
    this.dayBar6 = dayBar6;
    this.dayBar7 = dayBar7;
    this.totalDurationText = totalDurationText;
    this.weekCountText = weekCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppStrings inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStrings inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false lets parent lend layout parameters only; the explicit addView
    // below attaches, and it needs parent non-null.
    View root = inflater.inflate(R.layout.battery_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStrings bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null, and id keeps that lookup's id for the message. With
    // fourteen checks in sequence, a layout missing several views reports only the earliest. For
    // example, if both dayBar3 and weekCountText are missing, dayBar3 is named, and weekCountText
    // shows up only after dayBar3 is restored.
    missingId: {
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.dayBar1;
      ProgressBar dayBar1 = ViewBindings.findChildViewById(rootView, id);
      if (dayBar1 == null) {
        break missingId;
      }

      id = R.id.dayBar2;
      ProgressBar dayBar2 = ViewBindings.findChildViewById(rootView, id);
      if (dayBar2 == null) {
        break missingId;
      }

      id = R.id.dayBar3;
      ProgressBar dayBar3 = ViewBindings.findChildViewById(rootView, id);
      if (dayBar3 == null) {
        break missingId;
      }

      id = R.id.dayBar4;
      ProgressBar dayBar4 = ViewBindings.findChildViewById(rootView, id);
      if (dayBar4 == null) {
        break missingId;
      }

      id = R.id.dayBar5;
      ProgressBar dayBar5 = ViewBindings.findChildViewById(rootView, id);
      if (dayBar5 == null) {
        break missingId;
      }

      id = R.id.dayBar6;
      ProgressBar dayBar6 = ViewBindings.findChildViewById(rootView, id);
      if (dayBar6 == null) {
        break missingId;
      }

      id = R.id.dayBar7;
      ProgressBar dayBar7 = ViewBindings.findChildViewById(rootView, id);
      if (dayBar7 == null) {
        break missingId;
      }

      id = R.id.totalDurationText;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.weekCountText;
      TextView weekCountText = ViewBindings.findChildViewById(rootView, id);
      if (weekCountText == null) {
        break missingId;
      }

      // All fourteen views were found; the cast throws ClassCastException for any root that is not
      // a LinearLayout.
      return new AppStrings((LinearLayout) rootView, topBar, iconBackground, statusIcon, statusText, levelText, dayBar1, dayBar2, dayBar3, dayBar4, dayBar5, dayBar6, dayBar7, totalDurationText, weekCountText);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
