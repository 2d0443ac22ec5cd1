/*
 * Binds the tips page's header, tip text and its two buttons, so a tip can be shown in wordText
 * and click handlers set on the buttons. inflate builds the tree, and bind finds the four views in
 * order, throwing with its resource name on the first one missing. rootView is private and exposed
 * through getRoot typed as ConstraintLayout, so callers need no cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

/** The tips page: top bar, the shown tip and its next / refresh buttons. (layout fragment_tips) */
public final class TipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this ID must be a FrameLayout or a subclass, or bind throws ClassCastException
   * when assigning it.
   */
  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView refreshButton;

  private TipsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerView, @NonNull TextView wordText, @NonNull TextView nextButton, @NonNull TextView refreshButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.wordText = wordText;
    this.nextButton = nextButton;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent only controls the addView below; true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.header_view;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.word_text;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new TipsBinding((ConstraintLayout) rootView, headerView, wordText, nextButton, refreshButton);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
