/*
 * Binds one card of the home function grid. inflate builds item_home_function, and bind finds the
 * card, icon, badge image, title and description by their prefixed ids and keeps them beside the
 * FrameLayout root. Here rootView is public and inflate has only the three-argument form, so each
 * inflate call passes a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** One function of the home grid: card with icon, badge, title and description. (layout item_home_function) */
public final class FunctionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView adorn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private FunctionItemBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull ImageView icon, @NonNull ImageView adorn, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.adorn = adorn;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared to return View, so callers that need the FrameLayout use the rootView field
    // instead.
    return rootView;
  }

  @NonNull
  public static FunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent gives the card layout params suited to a list parent without
    // attaching it. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when a break leaves this block it names the first child not
    // found. For example, a missing badge image leaves id at item_home_function_adorn, which the
    // message then names.
    missingId: {
      id = R.id.item_home_function_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.item_home_function_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_home_function_adorn;
      ImageView adorn = ViewBindings.findChildViewById(rootView, id);
      if (adorn == null) {
        break missingId;
      }

      id = R.id.item_home_function_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_home_function_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the card layout's top view must be one.
      return new FunctionItemBinding((FrameLayout) rootView, card, icon, adorn, title, description);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
