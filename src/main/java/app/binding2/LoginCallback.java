/*
 * Binds the diary edit screen's back button, save button, time line and text input to fields, so
 * the screen can be inflated once and wired through them. inflate creates the view tree, and bind
 * resolves all four views in order, throwing on the first one that is missing. No partly filled
 * binding is ever returned. The root must be a LinearLayout for the cast in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** Charging-diary edit screen: back, save, time line, text input. (layout activity_diary_edit) */
public final class LoginCallback implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final EditText contentInput;

  private LoginCallback(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView saveButton, @NonNull TextView timeView, @NonNull EditText contentInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.timeView = timeView;
    this.contentInput = contentInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCallback inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCallback inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCallback bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so after a break id names the missing view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.content_input;
      // The field is typed EditText, so the view with this ID must be an EditText or a subclass,
      // or the assignment throws ClassCastException.
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      return new LoginCallback((LinearLayout) rootView, backButton, saveButton, timeView, contentInput);
    }
    // Reached only when a lookup broke out; the message carries the resource name of that view's
    // ID.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
