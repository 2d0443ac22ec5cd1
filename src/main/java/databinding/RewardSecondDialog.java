/*
 * Binds the calendar_reward_second_dialog layout, a LinearLayout root with two TextViews, okButton
 * and cancelButton. Both inflate overloads pass the inflated root to bind. bind resolves okButton
 * and then cancelButton, and returns a binding only if both exist. Otherwise bind throws a
 * NullPointerException whose message is the resource name of the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar_reward_second_dialog.xml. */
public final class RewardSecondDialog implements ViewBinding {
  /**
   * Root view. bind obtains it by casting, so a non-LinearLayout root raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private RewardSecondDialog(@NonNull LinearLayout rootView, @NonNull TextView okButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardSecondDialog inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardSecondDialog inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. A non-null parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.calendar_reward_second_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardSecondDialog bind(@NonNull View rootView) {
    // Holds whichever id was last looked up, which is the missing one after a break.
    int id;
    missingId: {
      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      return new RewardSecondDialog((LinearLayout) rootView, okButton, cancelButton);
    }
    // For example, if okButton is found and cancelButton is not, the message is the resource name
    // of R.id.cancelButton alone, without a prefix.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
