/*
 * Holds typed references to the child views of one inflated layout whose root is a LinearLayout,
 * including an ElectricView and several text views. Callers either inflate the layout through one
 * of the inflate overloads or hand an already inflated root to bind. Both routes end in bind,
 * which looks up each child by id and fails with a NullPointerException naming the first id it
 * cannot find. Once built, every field is final, and getRoot and getRootLayout return the same
 * bound root.
 */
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

  /**
   * Bound from the view with id relativeLayout2; the field name and the id differ.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView chargingText;

  @NonNull
  public final TextView chargingTimeText;

  @NonNull
  public final TextView cpuText;

  /**
   * Bound from the view with id tv_electric, so that view must be an ElectricView or the lookup's
   * result fails its cast.
   */
  @NonNull
  public final ElectricView electricInfo;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final View viewTop;

  /**
   * Stores the views exactly as given, with no lookup or checking; bind is the path that
   * guarantees none of them is missing.
   */
  public BatteryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView capacityText,
      @NonNull TextView chargingText, @NonNull TextView chargingTimeText, @NonNull TextView cpuText,
      @NonNull ElectricView electricInfo, @NonNull TextView memoryText,
      @NonNull TextView tempText, @NonNull View viewTop) {
    this.rootView = rootView;
    this.rlContent = relativeLayout2;
    this.capacityText = capacityText;
    this.chargingText = chargingText;
    this.chargingTimeText = chargingTimeText;
    this.cpuText = cpuText;
    this.electricInfo = electricInfo;
    this.memoryText = memoryText;
    this.tempText = tempText;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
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
  public static BatteryDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the id being searched. For example, if tv_cpu is absent, id equals R.id.tv_cpu when
    // control reaches the throw. Lookups run in a fixed order, so only the first missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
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

      id = R.id.tv_cpu;
      TextView cpuText = ViewBindings.findChildViewById(rootView, id);
      if (cpuText == null) {
        break missingId;
      }

      id = R.id.tv_electric;
      ElectricView electricInfo = ViewBindings.findChildViewById(rootView, id);
      if (electricInfo == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new BatteryDetailBinding((LinearLayout) rootView, relativeLayout2, capacityText,
          chargingText, chargingTimeText, cpuText, electricInfo, memoryText, tempText, viewTop);
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // string from StringDecoder.decode to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }

  @NonNull
  public static BatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the inflated root itself.
    // Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(2131493133, parent, false);
    // attachToParent true needs a non-null parent; the one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
