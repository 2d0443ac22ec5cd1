/*
 * Binds a layout whose root is a ConstraintLayout to typed final fields for its eight child views,
 * including a nested ConstraintLayout, two LinearLayouts, a RecyclerView, an image and three text
 * views. Inflating goes through the inflate overloads into bind. bind checks each child by id in a
 * set order. It returns a binding only when all eight are present and otherwise throws, naming the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.StringDecoder;

public final class ChargeSkillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nextKnowledgeButton;

  @NonNull
  public final ImageView chargeSkillImage;

  @NonNull
  public final RecyclerView chargeWarningList;

  @NonNull
  public final TextView skillTextView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ConstraintLayout chargeTopLayout;

  @NonNull
  public final LinearLayout skillLayout;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Takes every view ready-made and performs no lookup of its own, so a caller using it directly
   * must supply views that really belong to this layout.
   */
  public ChargeSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextKnowledgeButton, @NonNull ImageView chargeSkillImage,
      @NonNull RecyclerView chargeWarningList, @NonNull TextView skillTextView,
      @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout chargeTopLayout,
      @NonNull LinearLayout skillLayout, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.nextKnowledgeButton = nextKnowledgeButton;
    this.chargeSkillImage = chargeSkillImage;
    this.chargeWarningList = chargeWarningList;
    this.skillTextView = skillTextView;
    this.titleView = titleView;
    this.chargeTopLayout = chargeTopLayout;
    this.skillLayout = skillLayout;
    this.warningLayout = warningLayout;
  }

  /**
   * Gives the root with its ConstraintLayout type; getRoot returns the very same object typed as
   * View for the ViewBinding interface.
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

  /**
   * Inflates with no container, so the root receives no layout parameters from a parent and stays
   * detached.
   */
  @NonNull
  public static ChargeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so that it returns the layout root, which is
    // what bind needs; attaching, when asked, happens on the next lines instead.
    View root = inflater.inflate(2131493145, parent, false);
    // With attachToParent true, parent must not be null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if bind throws, the parent already contains the root.
    return bind(root);
  }

  @NonNull
  public static ChargeSkillBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path; id always carries
    // the id of the lookup that failed, and the search stops there.
    missingId: {
      id = 2131296795;
      TextView nextKnowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextKnowledgeButton == null) {
        break missingId;
      }

      id = 2131297175;
      ImageView chargeSkillImage = ViewBindings.findChildViewById(rootView, id);
      if (chargeSkillImage == null) {
        break missingId;
      }

      id = 2131298256;
      RecyclerView chargeWarningList = ViewBindings.findChildViewById(rootView, id);
      if (chargeWarningList == null) {
        break missingId;
      }

      id = 2131298761;
      TextView skillTextView = ViewBindings.findChildViewById(rootView, id);
      if (skillTextView == null) {
        break missingId;
      }

      id = 2131299100;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131299248;
      ConstraintLayout chargeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeTopLayout == null) {
        break missingId;
      }

      id = 2131299264;
      LinearLayout skillLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillLayout == null) {
        break missingId;
      }

      id = 2131299275;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Only reached after all eight children were found; casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ChargeSkillBinding((ConstraintLayout) rootView, nextKnowledgeButton,
          chargeSkillImage, chargeWarningList, skillTextView, titleView, chargeTopLayout,
          skillLayout, warningLayout);
    }
    // The id is turned into its resource name so the error message identifies the absent view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
