/*
 * Binds the ten views of the crossword reward layout: score and progress texts, a WordGridView,
 * two RecyclerViews, a claim text and a Lottie animation view. Either inflate overload builds the
 * tree and passes it to bind. bind searches below the root for each id in field order and stops at
 * the first one that is absent. The binding is built only when all ten are found, so every public
 * field is non-null for the life of the object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.crossword.WordGridView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/crossword_fragment_reward.xml. */
public final class FragmentRewardBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as the LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreDetail;

  @NonNull
  public final TextView scoreHint;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final WordGridView wordGrid;

  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final LottieAnimationView rewardAnimation;

  private FragmentRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreText, @NonNull TextView scoreDetail, @NonNull TextView scoreHint, @NonNull TextView totalText, @NonNull TextView progressText, @NonNull WordGridView wordGrid, @NonNull RecyclerView prizeList, @NonNull RecyclerView historyList, @NonNull TextView claimButton, @NonNull LottieAnimationView rewardAnimation) {
    this.rootView = rootView;
    this.scoreText = scoreText;
    this.scoreDetail = scoreDetail;
    this.scoreHint = scoreHint;
    this.totalText = totalText;
    this.progressText = progressText;
    this.wordGrid = wordGrid;
    this.prizeList = prizeList;
    this.historyList = historyList;
    this.claimButton = claimButton;
    this.rewardAnimation = rewardAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root unattached.
   */
  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the returned view is the new layout and
    // not the parent. addView follows only if asked for.
    View root = inflater.inflate(R.layout.crossword_fragment_reward, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so the throw after the block can name it.
    int id;
    // A null from any lookup breaks out to the throw. For example, wordGrid is searched only after
    // the five texts above it were found.
    missingId: {
      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }
      id = R.id.scoreDetail;
      TextView scoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetail == null) {
        break missingId;
      }
      id = R.id.scoreHint;
      TextView scoreHint = ViewBindings.findChildViewById(rootView, id);
      if (scoreHint == null) {
        break missingId;
      }
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }
      id = R.id.wordGrid;
      WordGridView wordGrid = ViewBindings.findChildViewById(rootView, id);
      if (wordGrid == null) {
        break missingId;
      }
      id = R.id.prizeList;
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }
      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }
      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }
      id = R.id.rewardAnimation;
      LottieAnimationView rewardAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rewardAnimation == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new FragmentRewardBinding((LinearLayout) rootView, scoreText, scoreDetail, scoreHint, totalText, progressText, wordGrid, prizeList, historyList, claimButton, rewardAnimation);
    }
    // The message is only the resource name of the missing id, with no prefix text.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
