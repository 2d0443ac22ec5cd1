/*
 * Binds a layout whose root is a ConstraintLayout to twelve typed final fields. These cover an
 * image, a LinearLayout, a ConstraintLayout Layer, a plain view and eight text views. Both inflate
 * overloads end in bind, which also accepts a root inflated elsewhere. bind resolves every child
 * by id in a fixed order. It returns the binding only when all eleven lookups succeed and
 * otherwise throws with the first absent id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.StringDecoder;

import com.explostrafic.happycharge.R;

public final class GuessQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView guessImage;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final AppCompatTextView answerView;

  @NonNull
  public final TextView chargeDescView;

  @NonNull
  public final TextView nextQuestionView;

  @NonNull
  public final AppCompatTextView questionView;

  @NonNull
  public final AppCompatTextView questionDescView;

  @NonNull
  public final AppCompatTextView settingsTitleView;

  @NonNull
  public final TextView showAnswerView;

  /**
   * Layer is a ConstraintLayout helper view; bind locates it by id exactly like any other child.
   */
  @NonNull
  public final Layer guessLayer;

  /**
   * Plain View type, so only its presence, not its class, is checked in bind.
   */
  @NonNull
  public final View guessTitleView;

  /**
   * Copies the views into the fields with no checks; bind is the path that guarantees each one
   * exists and has the declared type.
   */
  public GuessQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView guessImage, @NonNull LinearLayout questionLayout,
      @NonNull AppCompatTextView answerView, @NonNull TextView chargeDescView,
      @NonNull TextView nextQuestionView, @NonNull AppCompatTextView questionView,
      @NonNull AppCompatTextView questionDescView, @NonNull AppCompatTextView settingsTitleView,
      @NonNull TextView showAnswerView, @NonNull Layer guessLayer, @NonNull View guessTitleView) {
    this.rootView = rootView;
    this.guessImage = guessImage;
    this.questionLayout = questionLayout;
    this.answerView = answerView;
    this.chargeDescView = chargeDescView;
    this.nextQuestionView = nextQuestionView;
    this.questionView = questionView;
    this.questionDescView = questionDescView;
    this.settingsTitleView = settingsTitleView;
    this.showAnswerView = showAnswerView;
    this.guessLayer = guessLayer;
    this.guessTitleView = guessTitleView;
  }

  /**
   * Returns the root typed as ConstraintLayout; getRoot hands back the same instance typed as
   * View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the returned root is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static GuessQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent, which bind
    // requires; the parent still shapes the layout parameters.
    View root = inflater.inflate(2131493144, parent, false);
    // attachToParent true demands a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Every lookup records its id first, so a break leaves id holding the first missing view's id
    // and skips the rest. A view of the wrong class under a correct id throws ClassCastException
    // at its assignment instead.
    missingId: {
      id = 2131297208;
      AppCompatImageView guessImage = ViewBindings.findChildViewById(rootView, id);
      if (guessImage == null) {
        break missingId;
      }

      // Ids here come both as named R.id constants and as literal numbers; both are ints, and the
      // error path resolves either kind to its resource name the same way.
      id = R.id.lin_question;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = 2131298509;
      AppCompatTextView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = 2131298552;
      TextView chargeDescView = ViewBindings.findChildViewById(rootView, id);
      if (chargeDescView == null) {
        break missingId;
      }

      id = R.id.tv_next_question;
      TextView nextQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionView == null) {
        break missingId;
      }

      id = 2131298737;
      AppCompatTextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      AppCompatTextView questionDescView = ViewBindings.findChildViewById(rootView, id);
      if (questionDescView == null) {
        break missingId;
      }

      id = 2131298758;
      AppCompatTextView settingsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleView == null) {
        break missingId;
      }

      id = R.id.tv_show_answer;
      TextView showAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerView == null) {
        break missingId;
      }

      id = 2131299253;
      Layer guessLayer = ViewBindings.findChildViewById(rootView, id);
      if (guessLayer == null) {
        break missingId;
      }

      id = 2131299267;
      View guessTitleView = ViewBindings.findChildViewById(rootView, id);
      if (guessTitleView == null) {
        break missingId;
      }

      // Reached only after all eleven children were found; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new GuessQuestionBinding((ConstraintLayout) rootView, guessImage, questionLayout,
          answerView, chargeDescView, nextQuestionView, questionView, questionDescView,
          settingsTitleView, showAnswerView, guessLayer, guessTitleView);
    }
    // Resolving the id to its resource name makes the message identify the view; getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded text followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
