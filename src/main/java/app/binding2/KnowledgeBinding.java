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

public final class KnowledgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNextKnowledge;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBatteryType;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvKnowledge;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final LinearLayout viewTop;

  public KnowledgeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNextKnowledge,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvBatteryType,
      @NonNull TextView tvCapacity, @NonNull TextView tvCharging, @NonNull TextView tvElectric,
      @NonNull TextView tvKnowledge, @NonNull TextView tvTemp, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.btnNextKnowledge = btnNextKnowledge;
    this.rlContent = relativeLayout2;
    this.tvBatteryType = tvBatteryType;
    this.tvCapacity = tvCapacity;
    this.tvCharging = tvCharging;
    this.tvElectric = tvElectric;
    this.tvKnowledge = tvKnowledge;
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
  public static KnowledgeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_next_knowledge;
      TextView btnNextKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnNextKnowledge == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      TextView tvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryType == null) {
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

      id = R.id.tv_electric;
      TextView tvElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView tvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledge == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new KnowledgeBinding((LinearLayout) rootView, btnNextKnowledge, relativeLayout2,
          tvBatteryType, tvCapacity, tvCharging, tvElectric, tvKnowledge, tvTemp, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }

  @NonNull
  public static KnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493136, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
