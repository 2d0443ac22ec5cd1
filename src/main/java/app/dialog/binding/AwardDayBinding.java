/*
 * A view binding for the award_day layout. inflate builds the layout and hands its root to bind,
 * which looks up the ten child views by id. If any is absent, bind fails with that id's resource
 * name, so a returned binding never has a null view field. getRoot returns the ConstraintLayout
 * root, which bind requires the layout's root to be.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

public final class AwardDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView claimButton;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView receivedIcon;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final View topLine;

  /**
   * The constructor is private, so instances come only from bind, which finds every view first.
   */
  private AwardDayBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine, @NonNull ImageView claimButton, @NonNull ImageView dayIcon, @NonNull View divider, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull ImageView receivedIcon, @NonNull TextView rewardText, @NonNull TextView taskName, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.claimButton = claimButton;
    this.dayIcon = dayIcon;
    this.divider = divider;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.receivedIcon = receivedIcon;
    this.rewardText = rewardText;
    this.taskName = taskName;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root's layout_ attributes with no parent layout to apply
   * to.
   */
  @NonNull
  public static AwardDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root, which bind needs, rather than parent; the root is then added by hand. Passing
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.award_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardDayBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // In this labelled block, break missingId leaves at the first absent view and falls through to
    // the throw; reaching the return means all ten views were found.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.claimButton;
      ImageView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.dayIcon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.receivedIcon;
      ImageView receivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (receivedIcon == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new AwardDayBinding((ConstraintLayout) rootView, bottomLine, claimButton, dayIcon, divider, progressBar, progressText, receivedIcon, rewardText, taskName, topLine);
    }
    // For example, if claimButton is absent, id is R.id.claimButton here and the message ends with
    // its full resource name, of the form package:id/claimButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
