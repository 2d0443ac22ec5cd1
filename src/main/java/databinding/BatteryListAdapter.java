/*
 * Binds the novice_award_toast layout. The inflate overloads build the tree, and bind resolves its
 * single required TextView, rewardText, before wrapping it together with the FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

public final class BatteryListAdapter implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rewardText;

  /**
   * Reached only from bind after rewardText was found, so both fields are non-null.
   */
  private BatteryListAdapter(@NonNull FrameLayout rootView, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryListAdapter inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryListAdapter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; attaching happens by hand so bind gets the layout
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.novice_award_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryListAdapter bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new BatteryListAdapter((FrameLayout) rootView, rewardText);
    }
    // A missed lookup ends here with a NullPointerException whose message names the rewardText
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
