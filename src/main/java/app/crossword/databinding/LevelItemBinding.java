/*
 * Binds the crossword level cell layout: a FrameLayout root holding the required level text, found
 * by id at bind time.
 */
package app.crossword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/crossword_level_item.xml. */
public final class LevelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView levelText;

  private LevelItemBinding(@NonNull FrameLayout rootView, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only supplies layout params. The view is added to
    // parent, which must then be non-null, only when attachToParent is true.
    View root = inflater.inflate(R.layout.crossword_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.levelText;
      // Searched only below the root, so the level text cannot be the root view itself.
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }
      return new LevelItemBinding((FrameLayout) rootView, levelText);
    }
    // Reached only when levelText is missing; the exception message is that id's bare resource
    // name.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
