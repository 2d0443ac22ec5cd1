/*
 * Gives typed access to activity_date_edit: a ConstraintLayout root with a LinearLayout bar, two
 * text views, an EditText and a date text view. bind resolves the five children in the order
 * top_bar, cancel_button, save_button, name_input, date_text, and throws naming the first absent
 * id. inflate only creates the tree and calls bind. rootView is public and is also returned by
 * getRoot as a plain View.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** Countdown-date edit screen: top bar with cancel and save, name input, date field. (layout activity_date_edit) */
public final class ActivityDateEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  /**
   * cancelButton and saveButton are typed TextView, so click listeners go on text views.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView dateText;

  private ActivityDateEditBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topBar, @NonNull TextView cancelButton, @NonNull TextView saveButton, @NonNull EditText nameInput, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false; attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_date_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the whole tree under the root, not inside topBar. A button placed
    // outside the bar is still found as long as it is a descendant of the root.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new ActivityDateEditBinding((ConstraintLayout) rootView, topBar, cancelButton, saveButton, nameInput, dateText);
    }
    // Example: when name_input is missing, id was last set to R.id.name_input, so that resource
    // name ends the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
