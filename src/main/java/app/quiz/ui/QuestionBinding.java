/*
 * Holds typed references to the views of the question layout: two answer buttons, a title image,
 * hint and question text, and three background views under a ConstraintLayout root. inflate builds
 * the layout from the AdWorkshop layout id and hands the root to bind. bind looks up each child by
 * its AdWorkshop view id in a fixed order and stops at the first one it cannot find. It then
 * throws a NullPointerException whose message ends with that view's resource name. Fields are
 * final, so a binding keeps the same views for its whole life.
 */
package app.quiz.ui;

import app.quiz.AdWorkshop;

import app.util3.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton answerButton0;

  @NonNull
  public final AppCompatButton answerButton1;

  @NonNull
  public final AppCompatImageView qaTitleImage;

  @NonNull
  public final AppCompatTextView qaHintText;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final View questionBackground0;

  @NonNull
  public final View questionBackground1;

  @NonNull
  public final View questionBackground2;

  /**
   * Receives views that bind has already found; the parameter names differ from the field names,
   * and the assignments pair them in order.
   */
  public QuestionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAnswer0,
      @NonNull AppCompatButton btnAnswer1, @NonNull AppCompatImageView ivQaTitle,
      @NonNull AppCompatTextView tvQaHint, @NonNull AppCompatTextView tvQuestion,
      @NonNull View vQuestionBg0, @NonNull View vQuestionBg1, @NonNull View vQuestionBg2) {
    this.rootView = rootView;
    this.answerButton0 = btnAnswer0;
    this.answerButton1 = btnAnswer1;
    this.qaTitleImage = ivQaTitle;
    this.qaHintText = tvQaHint;
    this.questionText = tvQuestion;
    this.questionBackground0 = vQuestionBg0;
    this.questionBackground1 = vQuestionBg1;
    this.questionBackground2 = vQuestionBg2;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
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

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the layout's root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so that the parent only supplies layout params; the view is added to the
    // parent explicitly below when asked.
    View root = inflater.inflate(AdWorkshop.QuestionLayoutIds.question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // Keeps the id of the view last looked up, so the error path after the labeled block can name
    // the view that was missing.
    int id;
    // Each break leaves this block, skips the return and falls through to the throw; only a full
    // set of views reaches the constructor.
    covered: {
      id = AdWorkshop.QuestionViewIds.btnAnswer0;
      // findChildViewById searches the root's descendants, and the cast assumes the layout
      // declares this id as an AppCompatButton.
      AppCompatButton btnAnswer0 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer0 == null) {
        break covered;
      }

      id = AdWorkshop.QuestionViewIds.btnAnswer1;
      AppCompatButton btnAnswer1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer1 == null) {
        break covered;
      }

      id = AdWorkshop.QuestionViewIds.ivQaTitle;
      AppCompatImageView ivQaTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQaTitle == null) {
        break covered;
      }

      id = AdWorkshop.QuestionViewIds.tvQaHint;
      AppCompatTextView tvQaHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQaHint == null) {
        break covered;
      }

      id = AdWorkshop.QuestionViewIds.tvQuestion;
      AppCompatTextView tvQuestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break covered;
      }

      id = AdWorkshop.QuestionViewIds.vQuestionBg0;
      View vQuestionBg0 = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionBg0 == null) {
        break covered;
      }

      id = AdWorkshop.QuestionViewIds.vQuestionBg1;
      View vQuestionBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionBg1 == null) {
        break covered;
      }

      id = AdWorkshop.QuestionViewIds.vQuestionBg2;
      View vQuestionBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vQuestionBg2 == null) {
        break covered;
      }

      // The root itself is cast as well, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new QuestionBinding((ConstraintLayout) rootView, btnAnswer0, btnAnswer1, ivQaTitle,
          tvQaHint, tvQuestion, vQuestionBg0, vQuestionBg1, vQuestionBg2);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
