/*
 * Binds a list-row layout with a ConstraintLayout root holding a barrier, a check box, a frame, an
 * image, a nested RecyclerView, a custom-font status text, two text views and a plain view.
 * inflate builds the tree and passes it to bind. bind finds each child by id in a fixed order and
 * returns a binding holding all of them, or throws naming the first id it could not find.
 */
package app.ui.binding;

import BelviTo.CustomFontTextView;

import app.cardflip.AppIds;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the view found under imageId, not under headerImageId.
   */
  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView statusBinding;

  /**
   * Holds the view found under titleId, not under includeLabelId.
   */
  @NonNull
  public final AppCompatTextView includeLabel;

  /**
   * Holds the view found under subtitleId.
   */
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Holds the view found under dividerId, typed only as View.
   */
  @NonNull
  public final View subtitleView;

  public ItemRowBinding(@NonNull final ConstraintLayout rootView, @NonNull final Barrier barrier,
      @NonNull final AppCompatCheckBox checkBox, @NonNull final FrameLayout frameLayout,
      @NonNull final AppCompatImageView headerImage, @NonNull final RecyclerView recyclerView,
      @NonNull final CustomFontTextView statusBinding,
      @NonNull final AppCompatTextView includeLabel, @NonNull final AppCompatTextView titleView,
      @NonNull final View subtitleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.headerImage = headerImage;
    this.recyclerView = recyclerView;
    this.statusBinding = statusBinding;
    this.includeLabel = includeLabel;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull final View rootView) {
    // _id is set before each lookup, so when a break leaves the labeled block it still holds the
    // id that failed. A new child must set _id before its own lookup in the same way.
    int _id = AppIds.ViewIds.barrierId;
    // Every break jumps past the return to the error path below, so control reaches the
    // constructor call only when all nine lookups succeed.
    missingId: {
      final Barrier barrier = ViewBindings.findChildViewById(rootView, _id);
      if (barrier == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.checkBoxId;
      final AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, _id);
      if (checkBox == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.frameId;
      final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, _id);
      if (frameLayout == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.imageId;
      final AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, _id);
      if (headerImage == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.recyclerId;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, _id);
      if (recyclerView == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.statusId;
      final CustomFontTextView statusBinding = ViewBindings.findChildViewById(rootView, _id);
      if (statusBinding == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.titleId;
      final AppCompatTextView includeLabel = ViewBindings.findChildViewById(rootView, _id);
      if (includeLabel == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.subtitleId;
      final AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, _id);
      if (titleView == null) {
        break missingId;
      }
      _id = AppIds.ViewIds.dividerId;
      final View subtitleView = ViewBindings.findChildViewById(rootView, _id);
      if (subtitleView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout without a check.
      return new ItemRowBinding((ConstraintLayout) rootView, barrier, checkBox, frameLayout, headerImage, recyclerView, statusBinding, includeLabel, titleView, subtitleView);
    }
    // For example, if barrier and checkBox are found but frameId is absent, _id equals frameId and
    // the message ends with that id's resource name.
    final String missingId = rootView.getResources().getResourceName(_id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The view is inflated unattached and then added to root only when attachToRoot is true, which
    // then requires a non-null root.
    final View view = inflater.inflate(AppIds.LayoutIds.itemRowLayout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
