/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout with
 * eight required descendants, one of them an ElectricView. Both inflate overloads build the view
 * tree from a fixed layout resource and pass its root to bind. bind looks up every child by id in
 * field order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first absent id. All fields are final and set once by the constructor, so a
 * binding never changes which views it points at.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util.Memory;
import app.binding2.ElectricView;

public final class BatteryInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView chargingText;

  @NonNull
  public final ElectricView electricView;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final View topView;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures each argument was
   * found under the same rootView.
   */
  public BatteryInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView capacityText,
      @NonNull TextView chargingText, @NonNull ElectricView electricView,
      @NonNull TextView healthText, @NonNull TextView tempText, @NonNull View topView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.capacityText = capacityText;
    this.chargingText = chargingText;
    this.electricView = electricView;
    this.healthText = healthText;
    this.tempText = tempText;
    this.topView = topView;
  }

  /**
   * Returns the same object as getRoot but typed as LinearLayout, so callers that need layout
   * methods avoid a cast.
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
  public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving attachment to the step below, so root is always the inflated
    // layout itself rather than the parent.
    View root = inflater.inflate(2131493130, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryInfoBinding bind(@NonNull View rootView) {
    // A missing child view records its id and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if this view and a later one are both absent, the error
      // names this one.
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131297112);
      if (imageView == null) {
        id = 2131297112;
        break missingId;
      }

      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, 2131298225);
      if (relativeLayout == null) {
        id = 2131298225;
        break missingId;
      }

      TextView capacityText = ViewBindings.findChildViewById(rootView, 2131298538);
      if (capacityText == null) {
        id = 2131298538;
        break missingId;
      }

      TextView chargingText = ViewBindings.findChildViewById(rootView, 2131298576);
      if (chargingText == null) {
        id = 2131298576;
        break missingId;
      }

      ElectricView electricView = ViewBindings.findChildViewById(rootView, 2131298613);
      if (electricView == null) {
        id = 2131298613;
        break missingId;
      }

      TextView healthText = ViewBindings.findChildViewById(rootView, 2131298626);
      if (healthText == null) {
        id = 2131298626;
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

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new BatteryInfoBinding((LinearLayout) rootView, imageView, relativeLayout,
          capacityText, chargingText, electricView, healthText, tempText, topView);
    }
    // Turns the numeric id into its resource name, and the exception message is the decryptText
    // result with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Memory.decryptText("", "").concat(missingId));
  }
}
