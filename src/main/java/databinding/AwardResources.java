/*
 * Gives typed access to the dialog_value layout under a LinearLayout root: a value text, a
 * progress bar, a percent text, and cancel and confirm buttons. inflate creates the layout and
 * passes its root to bind, which resolves each child and throws at the first one absent. Two
 * nested holders re-export string and drawable resource ids, so code can name those resources
 * through this class instead of R.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

public final class AwardResources implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Only bind calls this, and only after all five lookups have succeeded.
   */
  private AwardResources(@NonNull LinearLayout rootView, @NonNull TextView valueView, @NonNull ProgressBar progressBar, @NonNull TextView percentText, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.valueView = valueView;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardResources inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardResources inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is dialog_value, not a name derived from this class. It is inflated unattached so
    // that bind gets its root, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardResources bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks out of the block with id naming the missing view.
      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AwardResources((LinearLayout) rootView, valueView, progressBar, percentText, cancelButton, confirmButton);
    }
    // id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Resources the award screens name through this class. */
  public static final class AwardStringIds {
    /**
     * Each field holds the R.string id of the same name, so a renamed string resource must also be
     * renamed here.
     */
    public static final int reward_message = R.string.reward_message;
    public static final int reward_remaining_message = R.string.reward_remaining_message;
    public static final int taskProgress = R.string.taskProgress;
    public static final int taskReward = R.string.taskReward;
  }

  /**
   * Drawable ids for item states, each holding the R.drawable id of the same name, so the two stay
   * in step.
   */
  public static final class AwardDrawableIds {
    public static final int claimable = R.drawable.claimable;
    public static final int dayDone = R.drawable.dayDone;
    public static final int dayPending = R.drawable.dayPending;
    public static final int inProgress = R.drawable.inProgress;
    public static final int locked = R.drawable.locked;
    public static final int missed = R.drawable.missed;
  }
}
