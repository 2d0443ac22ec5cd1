/*
 * Collects the feed layout's load-more wrapper, list, retry text and loading spinner into one
 * object. Either inflate overload creates the tree and hands it to bind. bind looks the four views
 * up under the given root and builds the binding only if each one is present. Otherwise it throws,
 * naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feed.LoadMoreLayout;
import neo.android.ctscroge.tjb.R;

/** The content feed: list inside its load-more layout, retry text and loading spinner. (layout express_feed) */
public final class ExpressFeedBinding implements ViewBinding {
  /**
   * Public, so it can be read directly as a FrameLayout, while getRoot hands it out only as a
   * View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadMoreLayout loadMoreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView retryView;

  @NonNull
  public final ProgressBar loadingView;

  private ExpressFeedBinding(@NonNull FrameLayout rootView, @NonNull LoadMoreLayout loadMoreLayout, @NonNull RecyclerView recyclerView, @NonNull TextView retryView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false applies its layout params without attaching. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.express_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is load_more_layout, recycler_view, retry_view, loading_view. The first missing
    // one decides the message.
    missingId: {
      id = R.id.load_more_layout;
      LoadMoreLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      TextView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ExpressFeedBinding((FrameLayout) rootView, loadMoreLayout, recyclerView, retryView, loadingView);
    }
    // The message joins a fixed prefix with the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
