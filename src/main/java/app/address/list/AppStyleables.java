/*
 * Holds the indexes of the DropDownView styleable. attrs is the array to pass when obtaining
 * styled attributes, and each int field is a position in the TypedArray that call returns.
 */
package app.address.list;

import neo.android.ctscroge.tjb.R;

// Styleable indexes of the app's custom views, taken from the generated R.
public final class AppStyleables {
    public static final class DropDownStyleable {
        public static final int[] attrs = R.styleable.DropDownView;
        public static final int layoutWidth = R.styleable.DropDownView_layoutWidth;
        public static final int maxHeight = R.styleable.DropDownView_maxHeight;
        public static final int backgroundResId = R.styleable.DropDownView_backgroundResId;
        public static final int openBackgroundResId = R.styleable.DropDownView_openBackgroundResId;
        public static final int popupBackground = R.styleable.DropDownView_popupBackground;
        public static final int indicatorDrawable = R.styleable.DropDownView_indicatorDrawable;
        public static final int multiSelect = R.styleable.DropDownView_multiSelect;
    }
}
