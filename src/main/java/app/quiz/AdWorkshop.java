/*
 * Constant holders that copy R's layout and view ids into static fields, so quiz code reads them
 * through these nested classes instead of through R.
 */
package app.quiz;

import neo.android.ctscroge.tjb.R;

// Resource ids of the quiz question layout, taken from the generated R.
public final class AdWorkshop {
    public static final class QuestionLayoutIds {
        public static final int question = R.layout.question;
    }

    /**
     * Eight view ids, each equal to the R.id field it copies.
     */
    public static final class QuestionViewIds {
        public static final int btnAnswer0 = R.id.btnAnswer0;
        public static final int btnAnswer1 = R.id.btnAnswer1;
        public static final int ivQaTitle = R.id.ivQaTitle;
        public static final int tvQaHint = R.id.tvQaHint;
        public static final int tvQuestion = R.id.tvQuestion;
        public static final int vQuestionBg0 = R.id.vQuestionBg0;
        public static final int vQuestionBg1 = R.id.vQuestionBg1;
        public static final int vQuestionBg2 = R.id.vQuestionBg2;
    }
}
