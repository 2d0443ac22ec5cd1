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

  @NonNull
  public final CheckBox batteryCheckBox;

  @NonNull
  public final CheckBox chargeCheckBox;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linCenter;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb20;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvChargingTime;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvElectric2;

  @NonNull
  public final View viewTop;

  public ChargeSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxBattery,
      @NonNull CheckBox checkboxCharge, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imageView2, @NonNull LinearLayout linCenter,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb10, @NonNull RadioButton rb20,
      @NonNull RadioButton rb50, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvCharging, @NonNull TextView tvChargingTime, @NonNull TextView tvElectric,
      @NonNull TextView tvElectric2, @NonNull View viewTop) {
    this.rootView = rootView;
    this.batteryCheckBox = checkboxBattery;
    this.chargeCheckBox = checkboxCharge;
    this.clTop = clTop;
    this.icon = imageView2;
    this.linCenter = linCenter;
    this.radioGroup = radioGroup;
    this.rb10 = rb10;
    this.rb20 = rb20;
    this.rb50 = rb50;
    this.rlContent = relativeLayout2;
    this.tvCharging = tvCharging;
    this.tvChargingTime = tvChargingTime;
    this.tvElectric = tvElectric;
    this.tvElectric2 = tvElectric2;
    this.viewTop = viewTop;
  }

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

      id = R.id.rb_10;
      RadioButton rb10 = ViewBindings.findChildViewById(rootView, id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb_20;
      RadioButton rb20 = ViewBindings.findChildViewById(rootView, id);
      if (rb20 == null) {
        break missingId;
      }

      id = R.id.rb_50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_charging;
      TextView tvCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvCharging == null) {
        break missingId;
      }

      id = R.id.tv_charging_time;
      TextView tvChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingTime == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      TextView tvElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_electric2;
      TextView tvElectric2 = ViewBindings.findChildViewById(rootView, id);
      if (tvElectric2 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ChargeSettingsBinding((LinearLayout) rootView, checkboxBattery, checkboxCharge,
          clTop, imageView2, linCenter, radioGroup, rb10, rb20, rb50, relativeLayout2, tvCharging,
          tvChargingTime, tvElectric, tvElectric2, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }

  @NonNull
  public static ChargeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
