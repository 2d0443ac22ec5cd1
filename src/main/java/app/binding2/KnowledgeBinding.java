/*
 * Binds a layout with a LinearLayout root holding a text view used as a button, a RelativeLayout,
 * six text views and a top LinearLayout. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and pass the root to bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. After construction,
 * the fields and root never change.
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

public final class KnowledgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView bound from id btn_next_knowledge; the code types it as TextView, not as a button
   * class.
   */
  @NonNull
  public final TextView nextKnowledgeButton;

  /**
   * Bound from id relativeLayout2.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView batteryTypeText;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView chargingText;

  @NonNull
  public final TextView electricText;

  @NonNull
  public final TextView knowledgeText;

  @NonNull
  public final TextView tempText;

  /**
   * Unlike the other bindings here, view_top is typed as LinearLayout, so in this layout the view
   * with that id must be a LinearLayout or the lookup's cast fails.
   */
  @NonNull
  public final LinearLayout viewTop;

  /**
   * Stores the given views without checks; bind supplies them in the same order it looks them up.
   */
  public KnowledgeBinding(@NonNull LinearLayout rootView, @NonNull TextView nextKnowledgeButton,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView batteryTypeText,
      @NonNull TextView capacityText, @NonNull TextView chargingText, @NonNull TextView electricText,
      @NonNull TextView knowledgeText, @NonNull TextView tempText, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.nextKnowledgeButton = nextKnowledgeButton;
    this.rlContent = relativeLayout2;
    this.batteryTypeText = batteryTypeText;
    this.capacityText = capacityText;
    this.chargingText = chargingText;
    this.electricText = electricText;
    this.knowledgeText = knowledgeText;
    this.tempText = tempText;
    this.viewTop = viewTop;
  }

  /**
   * Returns the bound root typed as LinearLayout, the same object getRoot returns.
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
  public static KnowledgeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Every lookup first stores its id, so leaving the block by break means id names the missing
    // view. For example, if tv_knowledge is missing, six lookups succeed and id is
    // R.id.tv_knowledge at the throw.
    missingId: {
      id = R.id.btn_next_knowledge;
      TextView nextKnowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextKnowledgeButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      TextView batteryTypeText = ViewBindings.findChildViewById(rootView, id);
      if (batteryTypeText == null) {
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

      id = R.id.tv_electric;
      TextView electricText = ViewBindings.findChildViewById(rootView, id);
      if (electricText == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView knowledgeText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root and runs only after all nine children are found.
      return new KnowledgeBinding((LinearLayout) rootView, nextKnowledgeButton, relativeLayout2,
          batteryTypeText, capacityText, chargingText, electricText, knowledgeText, tempText, viewTop);
    }
    // Builds the exception message by appending the failing id's resource name to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }

  @NonNull
  public static KnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets this layout's root; a non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(2131493136, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
