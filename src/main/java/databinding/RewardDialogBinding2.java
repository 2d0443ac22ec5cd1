/*
 * Binds the calendar_reward_dialog layout: a LinearLayout root with a close ImageView, a count
 * TextView, a RecyclerView, a badge ImageView and two FrameLayouts, adFrame and adContainer. Each
 * inflate variant hands the inflated root to bind. bind resolves the six ids in order and
 * constructs the binding once all are found. On the first miss, bind throws a NullPointerException
 * carrying only that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/calendar_reward_dialog.xml. */
public final class RewardDialogBinding2 implements ViewBinding {
  /**
   * Root returned by getRoot. It is obtained by casting in bind, so the layout's outer element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Only bind calls this. Every argument has already passed a null check there, so the public
   * fields are never null.
   */
  private RewardDialogBinding2(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView countText, @NonNull RecyclerView recyclerView, @NonNull ImageView badgeImage, @NonNull FrameLayout adFrame, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.badgeImage = badgeImage;
    this.adFrame = adFrame;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root instead of the parent. That root is
    // what bind expects, and parent still provides its layout params.
    View root = inflater.inflate(R.layout.calendar_reward_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogBinding2 bind(@NonNull View rootView) {
    // Records which id is being resolved, so the exception after the block can report it.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      // The RecyclerView is only located here. No adapter or layout manager is set in this class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // Reached only when all six lookups return views. The order of arguments must match the
      // constructor's parameter order, since adFrame and adContainer share a type.
      return new RewardDialogBinding2((LinearLayout) rootView, closeButton, countText, recyclerView, badgeImage, adFrame, adContainer);
    }
    // The message is the bare resource name, e.g. the package:id/badgeImage name when the first
    // three views are found and badgeImage is not.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
