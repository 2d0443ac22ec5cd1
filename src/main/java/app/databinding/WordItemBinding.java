/*
 * Binds the crossword_word_item layout: a FrameLayout root and one TextView found by the wordText
 * id. bind performs the single lookup and throws if it is absent, and inflate builds the tree
 * before delegating to bind. The root is exposed both through getRoot and through wordRoot, which
 * are the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/crossword_word_item.xml. */
public final class WordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * wordRoot is never looked up by id. bind passes the root view for it, so it is the same
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout wordRoot;

  @NonNull
  public final TextView wordText;

  private WordItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout wordRoot, @NonNull TextView wordText) {
    this.rootView = rootView;
    this.wordRoot = wordRoot;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.crossword_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordItemBinding bind(@NonNull View rootView) {
    int id;
    // Only wordText is looked up, so it is the only id that can cause the throw below.
    missingId: {
      id = R.id.wordText;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }
      // The root is cast to FrameLayout twice, once for rootView and once for wordRoot. A root of
      // any other class therefore fails on the first cast.
      return new WordItemBinding((FrameLayout) rootView, (FrameLayout) rootView, wordText);
    }
    // The message here is only the resource name of wordText, with no leading text, unlike the
    // other bindings in this package.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
