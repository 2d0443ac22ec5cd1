/*
 * Binds the name and time views of one finished-task row to fields so the row can be filled
 * directly. inflate builds the layout and calls bind. bind finds nameText, then timeText, and
 * throws on the first one missing, naming its resource ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** One finished timer task: name and time spent. (layout item_timer_task) */
public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is separate from inflation: true with a null parent throws, and false leaves the
    // row for its container to add.
    View root = inflater.inflate(R.layout.item_timer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id then still holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.item_timer_task_nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_timer_task_timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemTaskBinding((LinearLayout) rootView, nameText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
