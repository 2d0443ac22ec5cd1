package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.util3.StringDecoder;
import app.binding2.ElectricView;

public final class BatteryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvChargingTime;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final ElectricView tvElectric;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewTop;

  public BatteryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvCapacity,
      @NonNull TextView tvCharging, @NonNull TextView tvChargingTime, @NonNull TextView tvCpu,
      @NonNull ElectricView tvElectric, @NonNull TextView tvMemory,
      @NonNull TextView tvTemp, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rlContent = relativeLayout2;
    this.tvCapacity = tvCapacity;
    this.tvCharging = tvCharging;
    this.tvChargingTime = tvChargingTime;
    this.tvCpu = tvCpu;
    this.tvElectric = tvElectric;
    this.tvMemory = tvMemory;
    this.tvTemp = tvTemp;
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
  public static BatteryDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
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

      id = R.id.tv_cpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      ElectricView tvElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new BatteryDetailBinding((LinearLayout) rootView, relativeLayout2, tvCapacity,
          tvCharging, tvChargingTime, tvCpu, tvElectric, tvMemory, tvTemp, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }

  @NonNull
  public static BatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493133, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
