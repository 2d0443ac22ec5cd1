/*
 * Resolves the six views of the dialog_cash_wait layout, under a FrameLayout root, into final
 * fields. inflate builds the tree and passes its root to bind. bind searches for each ID in order,
 * and the first one it cannot find stops binding with a NullPointerException carrying that ID's
 * resource name. Nothing else is stored, so each instance simply mirrors one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Cash pending dialog: badge with icon, amount and tip, confirm and close buttons. (layout dialog_cash_wait) */
public final class DialogCashWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCashNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; bind calls it only after all six lookups have returned a view.
   */
  private DialogCashWaitBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutBadge, @NonNull ImageView ivIcon, @NonNull TextView tvCashNum, @NonNull TextView tvTip, @NonNull TextView btnConfirm, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.layoutBadge = layoutBadge;
    this.ivIcon = ivIcon;
    this.tvCashNum = tvCashNum;
    this.tvTip = tvTip;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
  }

  /**
   * Returns the FrameLayout root, not the badge layout inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params from a container.
   */
  @NonNull
  public static DialogCashWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_cash_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashWaitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in this order: badge, icon, amount, tip, confirm, close. id is reassigned before
    // each one, so if tv_cash_num is missing, the message names tv_cash_num and the later views
    // are never searched.
    missingId: {
      id = R.id.layout_badge;
      LinearLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cash_num;
      TextView tvCashNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCashNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogCashWaitBinding((FrameLayout) rootView, layoutBadge, ivIcon, tvCashNum, tvTip, btnConfirm, ivClose);
    }
    // The message joins the fixed prefix with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
