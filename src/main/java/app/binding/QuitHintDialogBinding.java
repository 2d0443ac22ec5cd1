/*
 * View binding for the quit hint dialog layout. inflate builds the tree from the layout resource.
 * bind then looks up six children of the ConstraintLayout root by id: four image views, a Layer
 * and a text view. The lookups run in a fixed order, and the first one that returns null skips the
 * rest and throws.
 */
package app.binding;

import ads.view.ResourceIds;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuitHintDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnQuitHintConfirm;

  @NonNull
  public final AppCompatImageView btnQuitHintRemindMe;

  @NonNull
  public final AppCompatImageView icQuitHint;

  @NonNull
  public final AppCompatImageView ivQuitHintClose;

  /**
   * A ConstraintLayout helper that groups views; bind finds it by id like any other child.
   */
  @NonNull
  public final Layer layerQuitHintDialog;

  @NonNull
  public final AppCompatTextView tvQuitHint;

  /**
   * Fields are set only here, and bind passes in all six children only after every one has been
   * found.
   */
  public QuitHintDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView btnQuitHintConfirm,
      @NonNull AppCompatImageView btnQuitHintRemindMe,
      @NonNull AppCompatImageView icQuitHint, @NonNull AppCompatImageView ivQuitHintClose,
      @NonNull Layer layerQuitHintDialog, @NonNull AppCompatTextView tvQuitHint) {
    this.root = root;
    this.btnQuitHintConfirm = btnQuitHintConfirm;
    this.btnQuitHintRemindMe = btnQuitHintRemindMe;
    this.icQuitHint = icQuitHint;
    this.ivQuitHintClose = ivQuitHintClose;
    this.layerQuitHintDialog = layerQuitHintDialog;
    this.tvQuitHint = tvQuitHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getContainer() {
    return root;
  }

  @NonNull
  public static QuitHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuitHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is added to it below when
    // attachToParent is set.
    View root = inflater.inflate(ResourceIds.LayoutIds.quitHintDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuitHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was not
    // found. For example, if icQuitHint is missing, id holds its id and the last three lookups
    // never run.
    missingId: {
      id = ResourceIds.ViewIds.btnQuitHintConfirm;
      // A null result means no view with this id exists under the root.
      AppCompatImageView btnQuitHintConfirm = ViewBindings.findChildViewById(rootView, ResourceIds.ViewIds.btnQuitHintConfirm);
      if (btnQuitHintConfirm == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.btnQuitHintRemindMe;
      AppCompatImageView btnQuitHintRemindMe = ViewBindings.findChildViewById(rootView, ResourceIds.ViewIds.btnQuitHintRemindMe);
      if (btnQuitHintRemindMe == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.icQuitHint;
      AppCompatImageView icQuitHint = ViewBindings.findChildViewById(rootView, ResourceIds.ViewIds.icQuitHint);
      if (icQuitHint == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ivQuitHintClose;
      AppCompatImageView ivQuitHintClose = ViewBindings.findChildViewById(rootView, ResourceIds.ViewIds.ivQuitHintClose);
      if (ivQuitHintClose == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.layerQuitHintDialog;
      Layer layerQuitHintDialog = ViewBindings.findChildViewById(rootView, ResourceIds.ViewIds.layerQuitHintDialog);
      if (layerQuitHintDialog == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tvQuitHint;
      AppCompatTextView tvQuitHint = ViewBindings.findChildViewById(rootView, ResourceIds.ViewIds.tvQuitHint);
      if (tvQuitHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new QuitHintDialogBinding((ConstraintLayout) rootView, btnQuitHintConfirm,
          btnQuitHintRemindMe, icQuitHint, ivQuitHintClose, layerQuitHintDialog, tvQuitHint);
    }
    // The resource name of the missing id is appended to the message from StringDecoder, which
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                        "").concat(missingId));
  }
}
