/*
 * Binds a ConstraintLayout-rooted layout to thirteen required descendants: text views, image
 * views, nested layouts, an ElectricView and a plain View. inflate builds the tree from a fixed
 * layout resource and delegates to bind, which resolves each id in the order the fields are
 * declared. Only when every lookup succeeds is the binding constructed; the first failed lookup
 * stops the search, and its resource name is thrown in a NullPointerException. The fields are
 * final, so each binding keeps the same view references for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util.Memory;
import app.binding2.ElectricView;

public final class ChargingPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeRemindButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ElectricView chargeTimeView;

  @NonNull
  public final TextView chargingText;

  @NonNull
  public final TextView electricText;

  @NonNull
  public final TextView electricTextSecond;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final View topView;

  /**
   * Assigns each argument to the matching field without checks; the ordering of parameters follows
   * the field order and must match the call in bind.
   */
  public ChargingPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeRemindButton, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView imageView, @NonNull ImageView plusButton, @NonNull ImageView minusButton,
      @NonNull LinearLayout centerLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull ElectricView chargeTimeView, @NonNull TextView chargingText,
      @NonNull TextView electricText, @NonNull TextView electricTextSecond,
      @NonNull TextView tempText, @NonNull View topView) {
    this.rootView = rootView;
    this.chargeRemindButton = chargeRemindButton;
    this.topLayout = topLayout;
    this.imageView = imageView;
    this.plusButton = plusButton;
    this.minusButton = minusButton;
    this.centerLayout = centerLayout;
    this.bodyLayout = bodyLayout;
    this.chargeTimeView = chargeTimeView;
    this.chargingText = chargingText;
    this.electricText = electricText;
    this.electricTextSecond = electricTextSecond;
    this.tempText = tempText;
    this.topView = topView;
  }

  /**
   * Returns rootView typed as ConstraintLayout, the same object getRoot returns as a plain View.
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

  @NonNull
  public static ChargingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no layout params from a container; the caller must attach
    // it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false keeps parent-specific layout params on
    // the root while making sure the returned view is the root, not the parent.
    View root = inflater.inflate(2131493132, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException, so the
    // two arguments must be consistent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingPanelBinding bind(@NonNull View rootView) {
    // A missing child view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Each lookup below uses the same pattern, and the first null ends the block with its own id
      // recorded, so the reported name always belongs to the earliest absent view in this
      // sequence.
      TextView chargeRemindButton = ViewBindings.findChildViewById(rootView, 2131296774);
      if (chargeRemindButton == null) {
        id = 2131296774;
        break missingId;
      }

      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, 2131296893);
      if (topLayout == null) {
        id = 2131296893;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131297112);
      if (imageView == null) {
        id = 2131297112;
        break missingId;
      }

      ImageView plusButton = ViewBindings.findChildViewById(rootView, 2131297217);
      if (plusButton == null) {
        id = 2131297217;
        break missingId;
      }

      ImageView minusButton = ViewBindings.findChildViewById(rootView, 2131297218);
      if (minusButton == null) {
        id = 2131297218;
        break missingId;
      }

      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, 2131298000);
      if (centerLayout == null) {
        id = 2131298000;
        break missingId;
      }

      // Even though this view is declared after several others, an absence here is reported only
      // if every earlier lookup already succeeded.
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, 2131298225);
      if (bodyLayout == null) {
        id = 2131298225;
        break missingId;
      }

      ElectricView chargeTimeView = ViewBindings.findChildViewById(rootView, 2131298573);
      if (chargeTimeView == null) {
        id = 2131298573;
        break missingId;
      }

      TextView chargingText = ViewBindings.findChildViewById(rootView, 2131298576);
      if (chargingText == null) {
        id = 2131298576;
        break missingId;
      }

      // A TextView is expected at this id; if the view found is of another type, the generic
      // lookup leads to ClassCastException at this assignment rather than the missing-view error.
      TextView electricText = ViewBindings.findChildViewById(rootView, 2131298613);
      if (electricText == null) {
        id = 2131298613;
        break missingId;
      }

      TextView electricTextSecond = ViewBindings.findChildViewById(rootView, 2131298614);
      if (electricTextSecond == null) {
        id = 2131298614;
        break missingId;
      }

      TextView tempText = ViewBindings.findChildViewById(rootView, 2131298774);
      if (tempText == null) {
        id = 2131298774;
        break missingId;
      }

      View topView = ViewBindings.findChildViewById(rootView, 2131299268);
      if (topView == null) {
        id = 2131299268;
        break missingId;
      }

      // Constructor arguments are passed in field order; the cast needs rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ChargingPanelBinding((ConstraintLayout) rootView, chargeRemindButton, topLayout,
          imageView, plusButton, minusButton, centerLayout, bodyLayout, chargeTimeView, chargingText,
          electricText, electricTextSecond, tempText, topView);
    }
    // Names the failed id for the exception, whose message is the decryptText result followed by
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Memory.decryptText("", "").concat(missingId));
  }
}
