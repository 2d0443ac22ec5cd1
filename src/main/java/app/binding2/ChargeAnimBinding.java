/*
 * Binds one inflated layout whose root is a LinearLayout and whose children include an image
 * button, a ConstraintLayout, a Lottie animation view, a RelativeLayout and three text views. bind
 * is the single place where views are found: the inflate overloads inflate the layout and then
 * delegate to it. bind checks each required id in turn and throws a NullPointerException carrying
 * the resource name of the first one not found. The resulting object only exposes final fields
 * plus the root.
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

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import app.util3.StringDecoder;

public final class ChargeAnimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from id btn_charge_anim; typed as ImageView, so the view there must be one.
   */
  @NonNull
  public final ImageView chargeAnimButton;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A LottieAnimationView bound from id lottie_charge.
   */
  @NonNull
  public final LottieAnimationView chargeAnimation;

  /**
   * Bound from id relativeLayout2, the same id the other bindings here expose as rlContent.
   */
  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final TextView chargingText;

  @NonNull
  public final TextView electricText;

  @NonNull
  public final TextView tvElectricDesc;

  @NonNull
  public final View viewCenter;

  /**
   * Constructor parameter names follow the ids (btnChargeAnim, relativeLayout2), while the fields
   * they fill use other names.
   */
  public ChargeAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnChargeAnim,
      @NonNull ConstraintLayout clTop, @NonNull LottieAnimationView chargeAnimation,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView chargingText,
      @NonNull TextView electricText, @NonNull TextView tvElectricDesc, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.chargeAnimButton = btnChargeAnim;
    this.clTop = clTop;
    this.chargeAnimation = chargeAnimation;
    this.backgroundView = relativeLayout2;
    this.chargingText = chargingText;
    this.electricText = electricText;
    this.tvElectricDesc = tvElectricDesc;
    this.viewCenter = viewCenter;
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
  public static ChargeAnimBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id first, so a break leaves the id of the missing view for the message
    // below. For example, if lottie_charge is absent, the first two lookups succeed and id is
    // R.id.lottie_charge at the throw.
    missingId: {
      id = R.id.btn_charge_anim;
      ImageView btnChargeAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeAnim == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.lottie_charge;
      LottieAnimationView chargeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (chargeAnimation == null) {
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

      id = R.id.tv_electric;
      TextView electricText = ViewBindings.findChildViewById(rootView, id);
      if (electricText == null) {
        break missingId;
      }

      id = R.id.tv_electric_desc;
      TextView tvElectricDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricDesc == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is reached only after all eight children were
      // found.
      return new ChargeAnimBinding((LinearLayout) rootView, btnChargeAnim, clTop, chargeAnimation,
          relativeLayout2, chargingText, electricText, tvElectricDesc, viewCenter);
    }
    // The failing id is converted to its resource name and appended to the decoded prefix to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }

  @NonNull
  public static ChargeAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the new root rather than a parent; the given parent
    // still supplies layout params.
    View root = inflater.inflate(2131493135, parent, false);
    // When true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
