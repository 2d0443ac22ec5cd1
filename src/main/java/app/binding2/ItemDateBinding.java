/*
 * Holds the nine views of one countdown-date row: a header group and a list group, each with its
 * own name, date and days texts, plus a weekday text in the header. inflate builds the view tree
 * and passes it to bind. bind looks up each child by ID in a fixed order and either returns a
 * binding holding all of them or throws, naming the first ID it could not find. All fields are
 * final and set once in the private constructor, so a binding always refers to the tree it was
 * made from.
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

/** One countdown date: the first as a header card, the others as list rows. (layout item_countdown_date) */
public final class ItemDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Required by bind for every row, even one that fills only the list views; the same holds for
   * listGroup.
   */
  @NonNull
  public final LinearLayout headerGroup;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView headerWeekday;

  @NonNull
  public final TextView headerDays;

  @NonNull
  public final LinearLayout listGroup;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemDays;

  private ItemDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerGroup, @NonNull TextView headerName, @NonNull TextView headerDate, @NonNull TextView headerWeekday, @NonNull TextView headerDays, @NonNull LinearLayout listGroup, @NonNull TextView itemName, @NonNull TextView itemDate, @NonNull TextView itemDays) {
    this.rootView = rootView;
    this.headerGroup = headerGroup;
    this.headerName = headerName;
    this.headerDate = headerDate;
    this.headerWeekday = headerWeekday;
    this.headerDays = headerDays;
    this.listGroup = listGroup;
    this.itemName = itemName;
    this.itemDate = itemDate;
    this.itemDays = itemDays;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only lets the inflater apply the root's layout parameters. Adding to
    // it happens below and only on request, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_countdown_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view. The first absent view ends the search.
    missingId: {
      id = R.id.item_countdown_date_headerGroup;
      // findChildViewById searches beneath rootView, so an ID on rootView itself does not count.
      LinearLayout headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_headerName;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_headerDate;
      TextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_headerWeekday;
      TextView headerWeekday = ViewBindings.findChildViewById(rootView, id);
      if (headerWeekday == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_headerDays;
      TextView headerDays = ViewBindings.findChildViewById(rootView, id);
      if (headerDays == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_listGroup;
      LinearLayout listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_countdown_date_itemDays;
      TextView itemDays = ViewBindings.findChildViewById(rootView, id);
      if (itemDays == null) {
        break missingId;
      }

      // Only the children are null-checked; the cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ItemDateBinding((LinearLayout) rootView, headerGroup, headerName, headerDate, headerWeekday, headerDays, listGroup, itemName, itemDate, itemDays);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
