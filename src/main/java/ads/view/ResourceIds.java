/*
 * Collects resource ids in nested holder classes grouped by kind: drawables, layouts, styleable
 * indexes, strings and view ids. Each field reads its id once, when its holder class is first
 * used, so callers can name a holder and a field instead of the generated name. The holders share
 * no state and need no call order. The lowercase drawable and string holders sit beside the
 * capitalised Drawables and StringIds but hold different ids.
 */
package ads.view;

import neo.android.ctscroge.tjb.R;

// Resource ids of the battery and home views, taken from the generated R.
public final class ResourceIds {
    /**
     * Two icon drawables with ordinal names, first and second.
     */
    public static final class Drawables {
        public static final int ICON_FIRST = R.drawable.ICON_FIRST;
        public static final int ICON_SECOND = R.drawable.ICON_SECOND;
    }

    /**
     * Layout ids to hand to a layout inflater; each field is a camel-case form of the layout name
     * it copies.
     */
    public static final class LayoutIds {
        public static final int batteryInfo = R.layout.battery_info;
        public static final int coinAnim = R.layout.coin_anim;
        public static final int quitHintDialog = R.layout.quit_hint_dialog;
    }

    /**
     * Attribute indexes of the CircularProgressView styleable. The int array lists the attribute
     * ids in order, and each int field is a position in that array. They are used to read values
     * from the TypedArray returned when styled attributes are obtained with this array; for
     * example, the value at index progress is the progress attribute.
     */
    public static final class ProgressStyleable {
        public static final int[] CircularProgressView = R.styleable.CircularProgressView;
        public static final int animated = R.styleable.CircularProgressView_animated;
        public static final int animationDuration = R.styleable.CircularProgressView_animationDuration;
        public static final int backgroundColor = R.styleable.CircularProgressView_backgroundColor;
        public static final int capStyle = R.styleable.CircularProgressView_capStyle;
        public static final int cornerRadius = R.styleable.CircularProgressView_cornerRadius;
        public static final int maxProgress = R.styleable.CircularProgressView_maxProgress;
        public static final int orientation = R.styleable.CircularProgressView_orientation;
        public static final int progress = R.styleable.CircularProgressView_progress;
        public static final int progressColor = R.styleable.CircularProgressView_progressColor;
        public static final int radius = R.styleable.CircularProgressView_radius;
        public static final int rotationAngle = R.styleable.CircularProgressView_rotationAngle;
        public static final int startAngle = R.styleable.CircularProgressView_startAngle;
        public static final int strokeWidth = R.styleable.CircularProgressView_strokeWidth;
        /**
         * Holds the same array as CircularProgressView under a second name, so either one can be
         * passed when obtaining the attributes.
         */
        public static final int[] styleable = R.styleable.CircularProgressView;
        public static final int sweepRange = R.styleable.CircularProgressView_sweepRange;
        public static final int trackColor = R.styleable.CircularProgressView_trackColor;
        public static final int useGradient = R.styleable.CircularProgressView_useGradient;
        public static final int gradientStartColor = R.styleable.CircularProgressView_gradientStartColor;
        public static final int gradientEndColor = R.styleable.CircularProgressView_gradientEndColor;
    }

    /**
     * String ids under upper-case names, plus two ids named as format strings; the string
     * resources themselves fix which arguments those two expect.
     */
    public static final class StringIds {
        public static final int DESC_FIRST = R.string.DESC_FIRST;
        public static final int DESC_SECOND = R.string.DESC_SECOND;
        public static final int ELAPSED = R.string.ELAPSED;
        public static final int MESSAGE = R.string.MESSAGE;
        public static final int STATUS = R.string.STATUS;
        public static final int TITLE_FIRST = R.string.TITLE_FIRST;
        public static final int TITLE_SECOND = R.string.TITLE_SECOND;
        public static final int percentFormat = R.string.percentFormat;
        public static final int powerFormat = R.string.powerFormat;
    }

    /**
     * View ids for looking up children; the QuitHint ones share their prefix with the
     * quitHintDialog layout id above.
     */
    public static final class ViewIds {
        public static final int btnQuitHintConfirm = R.id.btnQuitHintConfirm;
        public static final int btnQuitHintRemindMe = R.id.btnQuitHintRemindMe;
        public static final int fragmentContainer = R.id.fragmentContainer;
        public static final int icQuitHint = R.id.icQuitHint;
        public static final int ivQuitHintClose = R.id.ivQuitHintClose;
        public static final int layerQuitHintDialog = R.id.layerQuitHintDialog;
        public static final int lottieCoinAnim = R.id.lottieCoinAnim;
        public static final int tvQuitHint = R.id.tvQuitHint;
    }

    /**
     * A second drawable holder with lowercase names, for numbered background and icon drawables;
     * it is kept apart from Drawables.
     */
    public static final class drawable {
        public static final int bg_func_1 = R.drawable.bg_func_1;
        public static final int bg_func_2 = R.drawable.bg_func_2;
        public static final int ic_func_1 = R.drawable.ic_func_1;
        public static final int ic_func_2 = R.drawable.ic_func_2;
        public static final int ic_func_3 = R.drawable.ic_func_3;
        public static final int ic_func_4 = R.drawable.ic_func_4;
        public static final int ic_func_5 = R.drawable.ic_func_5;
        public static final int ic_func_6 = R.drawable.ic_func_6;
    }

    /**
     * A lowercase string holder for four more string ids, separate from StringIds.
     */
    public static final class string {
        public static final int bonus_hint = R.string.bonus_hint;
        public static final int home_notice = R.string.home_notice;
        public static final int home_tip = R.string.home_tip;
        public static final int withdraw_target = R.string.withdraw_target;
    }
}
