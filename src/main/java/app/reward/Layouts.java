package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** The view bindings the reward screens name as Layouts.*. */
public final class Layouts {
  private Layouts() {
  }

  /** One withdrawal record row (layout reward_withdrawal_item). */
  public static final class WithdrawalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    private WithdrawalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
        @NonNull TextView timeText, @NonNull TextView statusText) {
      this.rootView = rootView;
      this.amountText = amountText;
      this.timeText = timeText;
      this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WithdrawalItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawalItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.reward_withdrawal_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WithdrawalItemBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.amountText;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
          break missingId;
        }
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
          break missingId;
        }
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }
        return new WithdrawalItemBinding((LinearLayout) rootView, amountText, timeText, statusText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
