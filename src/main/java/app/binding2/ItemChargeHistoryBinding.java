/*
 * Binds item_charge_history: a LinearLayout root with a title and a content TextView. bind uses
 * nested ifs instead of a labeled block, but it still throws naming the id it looked up last.
 * inflate takes a parent and passes the new row to bind.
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

/** One note row (title, content) of the charge history list (layout item_charge_history). */
public final class ItemChargeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  private ItemChargeHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; addView below runs only on request and fails on a null parent.
    View root = inflater.inflate(R.layout.item_charge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the throw at the end names the view that was not found.
    int id = R.id.charge_history_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.charge_history_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content != null) {
        // Reached only when both views exist; the cast throws ClassCastException for a root that
        // is not a LinearLayout.
        return new ItemChargeHistoryBinding((LinearLayout) rootView, title, content);
      }
    }
    // Example: title present but content absent, so id was reassigned to charge_history_content,
    // which ends the message; if title is absent, content is never looked up and id still names
    // charge_history_title.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
