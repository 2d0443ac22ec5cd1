/*
 * Binds the calendar_reward_spin layout to a LinearLayout root holding one ImageView, rotateView,
 * and two TextViews, textView and messageView. Each inflate path funnels into bind, which resolves
 * the three ids in declaration order. A new instance is returned only if all three resolve, and
 * otherwise bind throws with the name of the first unresolved id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/**
 * Fields are final and set once through the private constructor, so a binding never changes which
 * views it points at.
 */
public final class RewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView messageView;

  private RewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView rotateView, @NonNull TextView textView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.rotateView = rotateView;
    this.textView = textView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToParent is passed as false here.
    // Attachment is done separately below.
    View root = inflater.inflate(R.layout.calendar_reward_spin, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the code after the block knows which one failed.
    missingId: {
      id = R.id.rotateView;
      // Only descendants of rootView are searched. A root that itself carries R.id.rotateView does
      // not satisfy this lookup.
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here even when all three children were found.
      return new RewardBinding((LinearLayout) rootView, rotateView, textView, messageView);
    }
    // If rotateView and textView resolve but messageView does not, the message ends with the
    // resource name of R.id.messageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
