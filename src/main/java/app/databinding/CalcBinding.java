/*
 * Ties the calc layout to typed fields: three text inputs, a button and two text outputs. Callers
 * use inflate, which hands the new root to bind. bind resolves each ID in declaration order and
 * either builds the holder or throws, naming the first view that is absent. The holder keeps no
 * state beyond these final view references, so reading the inputs and writing the results is left
 * to whatever code uses the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import neo.android.ctscroge.tjb.R;

/** Binding of layout/calc. */
public final class CalcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final Button calculateButton;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView ratio;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private CalcBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull Button calculateButton, @NonNull TextView result, @NonNull TextView ratio) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.calculateButton = calculateButton;
    this.result = result;
    this.ratio = ratio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no layout params from a parent; getRoot must be added to a
   * container before anything shows.
   */
  @NonNull
  public static CalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given but the root is not attached to it here, so the root picks up layout params
    // that suit parent.
    View root = inflater.inflate(R.layout.calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalcBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, and id still holds the ID that was just
    // searched for.
    missingId: {
      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.calculateButton;
      Button calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      // Requires the inflated root itself to be a LinearLayout; otherwise the cast fails.
      return new CalcBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput, calculateButton, result, ratio);
    }
    // Using the resource name instead of the integer makes the failure readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
