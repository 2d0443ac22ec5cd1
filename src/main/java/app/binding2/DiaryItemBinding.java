/*
 * Binds item_diary: a LinearLayout row with a header view and two text views for time and content.
 * Only the three-argument inflate exists. bind resolves the children by their item_diary_ prefixed
 * ids in order and throws on the first missing one.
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

/** One diary entry: header line, time, text. (layout item_diary) */
public final class DiaryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * headerView is a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  private DiaryItemBinding(@NonNull LinearLayout rootView, @NonNull View headerView, @NonNull TextView timeText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.timeText = timeText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent with attach false gives the row the parent's layout parameters without adding it; a
    // caller whose container adds children itself must pass false.
    View root = inflater.inflate(R.layout.item_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block jumps to the throw on the first null, with id still set to that lookup's
    // id.
    missingId: {
      id = R.id.item_diary_headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.item_diary_timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.item_diary_contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new DiaryItemBinding((LinearLayout) rootView, headerView, timeText, contentText);
    }
    // Example: with the time text missing, id holds R.id.item_diary_timeText, and that resource
    // name ends the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
