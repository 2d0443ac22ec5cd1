/*
 * Binds a layout whose root is a ConstraintLayout to thirteen typed final fields: images, two
 * layouts, a RecyclerView, an ElectricView, text views and two plain views. The inflate overloads
 * create the view tree and pass it to bind, which can also take a root inflated elsewhere. bind
 * finds each child by id in a fixed order. It builds the binding only when all thirteen are
 * present. If any is absent, it throws with the resource name of the first one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.StringDecoder;
import app.binding2.ElectricView;

public final class ChargeTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView startTaskImage;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final ImageView increaseImage;

  @NonNull
  public final ImageView decreaseImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout taskLayout;

  @NonNull
  public final RecyclerView taskOptionList;

  /**
   * Holds the view of this package's ElectricView type; bind's assignment fails with
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final ElectricView chargeTimeView;

  @NonNull
  public final AppCompatTextView homeRecordView;

  @NonNull
  public final TextView startTaskText;

  @NonNull
  public final AppCompatTextView taskNameView;

  /**
   * Typed only as View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View chargeTaskView;

  /**
   * Also typed as plain View, so the check in bind is only that some view with this id exists.
   */
  @NonNull
  public final View decisionCenterView;

  public ChargeTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView startTaskImage,
      @NonNull AppCompatImageView editImage, @NonNull ImageView increaseImage,
      @NonNull ImageView decreaseImage, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout taskLayout, @NonNull RecyclerView taskOptionList,
      @NonNull ElectricView chargeTimeView, @NonNull AppCompatTextView homeRecordView,
      @NonNull TextView startTaskText, @NonNull AppCompatTextView taskNameView,
      @NonNull View chargeTaskView, @NonNull View decisionCenterView) {
    this.rootView = rootView;
    this.startTaskImage = startTaskImage;
    this.editImage = editImage;
    this.increaseImage = increaseImage;
    this.decreaseImage = decreaseImage;
    this.emptyLayout = emptyLayout;
    this.taskLayout = taskLayout;
    this.taskOptionList = taskOptionList;
    this.chargeTimeView = chargeTimeView;
    this.homeRecordView = homeRecordView;
    this.startTaskText = startTaskText;
    this.taskNameView = taskNameView;
    this.chargeTaskView = chargeTaskView;
    this.decisionCenterView = decisionCenterView;
  }

  /**
   * Same object as getRoot, exposed with its concrete ConstraintLayout type to save callers a
   * cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No container means no parent layout parameters and no attach; the caller places the returned
   * root itself.
   */
  @NonNull
  public static ChargeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, only informs layout parameters; attach stays false so the
    // inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(2131493148, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeTaskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before the search, so after any break id names exactly the first
    // view not found, and the remaining lookups are skipped. Views are searched among the root's
    // descendants, not the root itself.
    missingId: {
      id = 2131296819;
      ImageView startTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (startTaskImage == null) {
        break missingId;
      }

      id = 2131297203;
      AppCompatImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = 2131297217;
      ImageView increaseImage = ViewBindings.findChildViewById(rootView, id);
      if (increaseImage == null) {
        break missingId;
      }

      id = 2131297218;
      ImageView decreaseImage = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImage == null) {
        break missingId;
      }

      id = 2131298002;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131298224;
      RelativeLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = 2131298275;
      RecyclerView taskOptionList = ViewBindings.findChildViewById(rootView, id);
      if (taskOptionList == null) {
        break missingId;
      }

      id = 2131298573;
      ElectricView chargeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTimeView == null) {
        break missingId;
      }

      id = 2131298629;
      AppCompatTextView homeRecordView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecordView == null) {
        break missingId;
      }

      id = 2131298763;
      TextView startTaskText = ViewBindings.findChildViewById(rootView, id);
      if (startTaskText == null) {
        break missingId;
      }

      id = 2131298771;
      AppCompatTextView taskNameView = ViewBindings.findChildViewById(rootView, id);
      if (taskNameView == null) {
        break missingId;
      }

      // A lookup typed as View cannot fail on class, only on absence.
      id = 2131299247;
      View chargeTaskView = ViewBindings.findChildViewById(rootView, id);
      if (chargeTaskView == null) {
        break missingId;
      }

      id = 2131299250;
      View decisionCenterView = ViewBindings.findChildViewById(rootView, id);
      if (decisionCenterView == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups succeeded; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ChargeTaskBinding((ConstraintLayout) rootView, startTaskImage, editImage,
          increaseImage, decreaseImage, emptyLayout, taskLayout, taskOptionList, chargeTimeView,
          homeRecordView, startTaskText, taskNameView, chargeTaskView, decisionCenterView);
    }
    // getResourceName converts the id into its full resource name and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name appended to the decoded text.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
