/*
 * Binds a settings-style layout whose LinearLayout root holds two check boxes, a radio group with
 * three radio buttons, a ConstraintLayout, an image, a nested LinearLayout, a RelativeLayout, four
 * text views and a top view. Construction goes through bind, either directly on an existing root
 * or via inflate, which inflates the layout and then calls bind. bind searches for fifteen
 * children in a fixed order and stops at the first missing one, throwing a NullPointerException
 * whose message ends with that view's resource name. All fields are final once built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.util3.StringDecoder;

public final class ChargeSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from id checkbox_battery.
   */
  @NonNull
  public final CheckBox batteryCheckBox;

  /**
   * Bound from id checkbox_charge.
   */
  @NonNull
  public final CheckBox chargeCheckBox;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Bound from id imageView2; the field name does not follow the id.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linCenter;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Bound from id rb_10; radio20 and radio50 likewise come from rb_20 and rb_50.
   */
  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio20;

  @NonNull
  public final RadioButton radio50;

  /**
   * Bound from id relativeLayout2.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView chargingText;

  @NonNull
  public final TextView chargingTimeText;

  @NonNull
  public final TextView electricText;

  /**
   * Bound from id tv_electric2, while electricText comes from tv_electric.
   */
  @NonNull
  public final TextView electricValueText;

  @NonNull
  public final View viewTop;

  /**
   * Takes the sixteen views in the order bind finds them, with the root first, and stores them
   * unchanged.
   */
  public ChargeSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxBattery,
      @NonNull CheckBox checkboxCharge, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imageView2, @NonNull LinearLayout linCenter,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radio10, @NonNull RadioButton radio20,
      @NonNull RadioButton radio50, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView chargingText, @NonNull TextView chargingTimeText, @NonNull TextView electricText,
      @NonNull TextView electricValueText, @NonNull View viewTop) {
    this.rootView = rootView;
    this.batteryCheckBox = checkboxBattery;
    this.chargeCheckBox = checkboxCharge;
    this.clTop = clTop;
    this.icon = imageView2;
    this.linCenter = linCenter;
    this.radioGroup = radioGroup;
    this.radio10 = radio10;
    this.radio20 = radio20;
    this.radio50 = radio50;
    this.rlContent = relativeLayout2;
    this.chargingText = chargingText;
    this.chargingTimeText = chargingTimeText;
    this.electricText = electricText;
    this.electricValueText = electricValueText;
    this.viewTop = viewTop;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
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
  public static ChargeSettingsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break carries out the id that failed. For
    // example, if rb_20 is missing, id is R.id.rb_20 and the earlier check boxes, layouts and
    // rb_10 were found but are discarded.
    missingId: {
      id = R.id.checkbox_battery;
      CheckBox checkboxBattery = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBattery == null) {
        break missingId;
      }

      id = R.id.checkbox_charge;
      CheckBox checkboxCharge = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCharge == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lin_center;
      LinearLayout linCenter = ViewBindings.findChildViewById(rootView, id);
      if (linCenter == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The radio buttons are looked up from the root, not from radioGroup, so bind does not check
      // that they sit inside the group.
      id = R.id.rb_10;
      RadioButton radio10 = ViewBindings.findChildViewById(rootView, id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.rb_20;
      RadioButton radio20 = ViewBindings.findChildViewById(rootView, id);
      if (radio20 == null) {
        break missingId;
      }

      id = R.id.rb_50;
      RadioButton radio50 = ViewBindings.findChildViewById(rootView, id);
      if (radio50 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_charging;
      TextView chargingText = ViewBindings.findChildViewById(rootView, id);
      if (chargingText == null) {
        break missingId;
      }

      id = R.id.tv_charging_time;
      TextView chargingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chargingTimeText == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      TextView electricText = ViewBindings.findChildViewById(rootView, id);
      if (electricText == null) {
        break missingId;
      }

      id = R.id.tv_electric2;
      TextView electricValueText = ViewBindings.findChildViewById(rootView, id);
      if (electricValueText == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; this runs only after all fifteen
      // lookups succeed.
      return new ChargeSettingsBinding((LinearLayout) rootView, checkboxBattery, checkboxCharge,
          clTop, imageView2, linCenter, radioGroup, radio10, radio20, radio50, relativeLayout2, chargingText,
          chargingTimeText, electricText, electricValueText, viewTop);
    }
    // The resource name of the failing id becomes the tail of the exception message after the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }

  @NonNull
  public static ChargeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root for bind; parent, when
    // given, supplies layout params.
    View root = inflater.inflate(2131493134, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
