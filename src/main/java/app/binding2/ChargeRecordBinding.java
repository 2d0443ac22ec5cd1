/*
 * Wraps an inflated layout whose LinearLayout root holds seven required descendants, among them a
 * RecyclerView, a FrameLayout and four TextViews, behind final typed fields. inflate creates the
 * tree from a fixed layout resource, optionally adds it to a parent, and hands the root to bind.
 * bind resolves each child id in field order and returns a binding only if none is missing; the
 * first missing id is reported by resource name in a NullPointerException. The constructor just
 * copies the references it is given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util.Memory;

public final class ChargeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView todayCountText;

  @NonNull
  public final TextView todayTimeText;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Performs no lookup or validation; callers outside bind must supply views that belong to
   * rootView themselves.
   */
  public ChargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView recordList, @NonNull TextView todayCountText,
      @NonNull TextView todayTimeText, @NonNull TextView totalCountText,
      @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.headerLayout = headerLayout;
    this.recordList = recordList;
    this.todayCountText = todayCountText;
    this.todayTimeText = todayTimeText;
    this.totalCountText = totalCountText;
    this.totalTimeText = totalTimeText;
  }

  /**
   * Same object as getRoot, kept as a LinearLayout so layout-specific calls need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attachment is done by hand below
    // so bind still gets the inflated root.
    View root = inflater.inflate(2131493131, parent, false);
    // With attachToParent true a null parent makes this addView throw NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeRecordBinding bind(@NonNull View rootView) {
    // A missing child view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first absent view; later ids are not examined
      // once one fails.
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, 2131297048);
      if (emptyContainer == null) {
        id = 2131297048;
        break missingId;
      }

      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131298225);
      if (headerLayout == null) {
        id = 2131298225;
        break missingId;
      }

      RecyclerView recordList = ViewBindings.findChildViewById(rootView, 2131298253);
      if (recordList == null) {
        id = 2131298253;
        break missingId;
      }

      TextView todayCountText = ViewBindings.findChildViewById(rootView, 2131299101);
      if (todayCountText == null) {
        id = 2131299101;
        break missingId;
      }

      TextView todayTimeText = ViewBindings.findChildViewById(rootView, 2131299102);
      if (todayTimeText == null) {
        id = 2131299102;
        break missingId;
      }

      TextView totalCountText = ViewBindings.findChildViewById(rootView, 2131299103);
      if (totalCountText == null) {
        id = 2131299103;
        break missingId;
      }

      TextView totalTimeText = ViewBindings.findChildViewById(rootView, 2131299105);
      if (totalTimeText == null) {
        id = 2131299105;
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; a different root type ends in
      // ClassCastException.
      return new ChargeRecordBinding((LinearLayout) rootView, emptyContainer, headerLayout,
          recordList, todayCountText, todayTimeText, totalCountText, totalTimeText);
    }
    // Resolves the failing id to its resource name, which is appended to the decryptText result to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Memory.decryptText("", "").concat(missingId));
  }
}
