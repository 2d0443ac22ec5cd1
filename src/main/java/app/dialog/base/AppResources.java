/*
 * There is no logic here: nested static classes copy ids from the generated R into named groups,
 * and each field is assigned once when its nested class is initialised. Screens read the ids by
 * group, for example AppResources.DimenIds.cellSize. Some groups point at the same R id, such as
 * bannerHeight in DimenIds, Dimens and dimen, so either path gives the same resource. The
 * lowercase groups (color, dimen, drawable, raw, string) share names with R's nested classes but
 * belong to AppResources, so a file using both must qualify which one it means. Renaming or
 * deleting a resource breaks its R reference here at compile time.
 */
package app.dialog.base;

import neo.android.ctscroge.tjb.R;

// Resource ids the screens name by group, taken from the generated R; event, screen, placement and
// remote-config names are plain string constants.
public final class AppResources {
    /**
     * Holds only the highlight colour; the colour ids in Colors, color and colors are all
     * different resources from this one.
     */
    public static final class ColorIds {
        public static final int highlight = R.color.highlight;
    }

    /**
     * These field names match their R names exactly; highlightColor is a separate resource from
     * ColorIds.highlight.
     */
    public static final class Colors {
        public static final int REMAINING_HIGHLIGHT = R.color.REMAINING_HIGHLIGHT;
        public static final int TITLE_HIGHLIGHT = R.color.TITLE_HIGHLIGHT;
        public static final int highlightColor = R.color.highlightColor;
    }

    /**
     * The values are R.dimen ids, not pixel sizes, so callers still resolve them, for example with
     * Resources.getDimensionPixelSize.
     */
    public static final class DimenIds {
        public static final int BUTTON_SIZE = R.dimen.BUTTON_SIZE;
        public static final int CORNER_RADIUS = R.dimen.CORNER_RADIUS;
        public static final int adBannerHeight = R.dimen.adBannerHeight;
        public static final int adBottomMargin = R.dimen.adBottomMargin;
        public static final int adHeight = R.dimen.adHeight;
        public static final int adSlotHeight = R.dimen.adSlotHeight;
        public static final int adSlotWidth = R.dimen.adSlotWidth;
        public static final int ad_view_size = R.dimen.ad_view_size;
        public static final int animTopMargin = R.dimen.animTopMargin;
        public static final int bannerHeight = R.dimen.bannerHeight;
        public static final int cellSize = R.dimen.cellSize;
        public static final int cellSpacing = R.dimen.cellSpacing;
        /**
         * cornerRadius here, CORNER_RADIUS above and dimen.corner_radius are three separate
         * R.dimen resources, not one value under three names.
         */
        public static final int cornerRadius = R.dimen.cornerRadius;
        public static final int dialogWidth = R.dimen.dialogWidth;
        public static final int dialog_height = R.dimen.dialog_height;
        /**
         * dialog_width and dialogWidth are different resources. dialogWidth is also reachable as
         * dimen.dialogWidth, where the height is spelled dialogHeight rather than dialog_height.
         */
        public static final int dialog_width = R.dimen.dialog_width;
        public static final int dimenAdWidth = R.dimen.dimenAdWidth;
        public static final int dimenSideMargin = R.dimen.dimenSideMargin;
        public static final int dimenTopMargin = R.dimen.dimenTopMargin;
        public static final int firstItemTopMargin = R.dimen.firstItemTopMargin;
        public static final int gridSpacing = R.dimen.gridSpacing;
        public static final int headerTopMargin = R.dimen.headerTopMargin;
        public static final int itemSpacing = R.dimen.itemSpacing;
        public static final int itemTopMargin = R.dimen.itemTopMargin;
        public static final int letterTextSize = R.dimen.letterTextSize;
        public static final int shake_amplitude = R.dimen.shake_amplitude;
        public static final int strokeWidth = R.dimen.strokeWidth;
        public static final int toast_y_offset = R.dimen.toast_y_offset;
    }

    /**
     * This is a single alias: the same R.dimen.bannerHeight as DimenIds.bannerHeight and
     * dimen.bannerHeight.
     */
    public static final class Dimens {
        public static final int bannerHeight = R.dimen.bannerHeight;
    }

    /**
     * The drawable ids are spread over six groups: Drawable2, Drawables, FunctionIcons, drawable,
     * drawableIds and icons. No id appears in more than one of them.
     */
    public static final class Drawable2 {
        public static final int ic_notification = R.drawable.ic_notification;
        public static final int popupLogo = R.drawable.popupLogo;
        public static final int popupPic = R.drawable.popupPic;
    }

    /**
     * State pairs such as ITEM_NORMAL_BG and ITEM_SELECTED_BG, or WITHDRAW_BUTTON_ENABLED and
     * WITHDRAW_BUTTON_DISABLED, are separate drawables, so the code that reads them chooses
     * between them.
     */
    public static final class Drawables {
        public static final int BACKGROUND = R.drawable.BACKGROUND;
        public static final int ICON_ACTIVE = R.drawable.ICON_ACTIVE;
        public static final int ICON_ALREADY = R.drawable.ICON_ALREADY;
        public static final int ICON_DEFAULT = R.drawable.ICON_DEFAULT;
        public static final int ITEM_NORMAL_BG = R.drawable.ITEM_NORMAL_BG;
        public static final int ITEM_SELECTED_BG = R.drawable.ITEM_SELECTED_BG;
        public static final int WITHDRAW_BUTTON_DISABLED = R.drawable.WITHDRAW_BUTTON_DISABLED;
        public static final int WITHDRAW_BUTTON_ENABLED = R.drawable.WITHDRAW_BUTTON_ENABLED;
        public static final int WITHDRAW_ICON = R.drawable.WITHDRAW_ICON;
        public static final int claimButtonDisabled = R.drawable.claimButtonDisabled;
    }

    /**
     * These are raw resource ids, and the field names differ from the resource names: COMPLETE is
     * R.raw.complete and WRONG is R.raw.wrong.
     */
    public static final class Effect {
        public static final int COMPLETE = R.raw.complete;
        public static final int WRONG = R.raw.wrong;
    }

    /**
     * These are plain String constants whose values equal their field names. Because they are
     * compile-time constants, javac copies them into each caller, so a changed value only reaches
     * callers that are recompiled.
     */
    public static final class Events {
        public static final String ALREADY_REWARDED = "ALREADY_REWARDED";
        public static final String CLOSE_CLICK = "CLOSE_CLICK";
        public static final String DEFAULT_SHOWN = "DEFAULT_SHOWN";
        public static final String REWARD_DONE = "REWARD_DONE";
        public static final String REWARD_SHOWN = "REWARD_SHOWN";
        public static final String answerIncorrect = "answerIncorrect";
    }

    /**
     * FunctionIcons and FunctionNames use the same numbering: ICON_n is a drawable id and NAME_n a
     * string id, for n from 1 to 4.
     */
    public static final class FunctionIcons {
        public static final int ICON_1 = R.drawable.ICON_1;
        public static final int ICON_2 = R.drawable.ICON_2;
        public static final int ICON_3 = R.drawable.ICON_3;
        public static final int ICON_4 = R.drawable.ICON_4;
    }

    public static final class FunctionNames {
        public static final int NAME_1 = R.string.NAME_1;
        public static final int NAME_2 = R.string.NAME_2;
        public static final int NAME_3 = R.string.NAME_3;
        public static final int NAME_4 = R.string.NAME_4;
    }

    /**
     * These are view ids from R.id. Ids below, despite the similar name, holds R.string ids.
     */
    public static final class Id {
        public static final int AD_CONTAINER = R.id.AD_CONTAINER;
        public static final int cancelId = R.id.cancelId;
        public static final int dismissId = R.id.dismissId;
        public static final int fragment_container = R.id.fragment_container;
        public static final int notification_root = R.id.notification_root;
        public static final int reward_desc = R.id.reward_desc;
        public static final int reward_logo = R.id.reward_logo;
        public static final int reward_pic = R.id.reward_pic;
        public static final int reward_root = R.id.reward_root;
        public static final int reward_title = R.id.reward_title;
        public static final int value_text = R.id.value_text;
    }

    /**
     * Despite the name, these are string resource ids (R.string), not view ids.
     */
    public static final class Ids {
        public static final int copyrightSuffix = R.string.copyrightSuffix;
        public static final int privacyTitle = R.string.privacyTitle;
        public static final int termsTitle = R.string.termsTitle;
        public static final int versionFormat = R.string.versionFormat;
    }

    /**
     * These are more string resource ids; popupTitle and popupDesc sit beside Drawable2's
     * popupLogo and popupPic only by name.
     */
    public static final class Labels {
        public static final int cashTitle = R.string.cashTitle;
        public static final int claimLabel = R.string.claimLabel;
        public static final int doubleLabel = R.string.doubleLabel;
        public static final int popupDesc = R.string.popupDesc;
        public static final int popupTitle = R.string.popupTitle;
    }

    /**
     * These are layout ids for inflation. FEED_ITEM_LAYOUT is R.layout.feed_item_layout; the other
     * fields share their layout names.
     */
    public static final class Layout {
        public static final int FEED_ITEM_LAYOUT = R.layout.feed_item_layout;
        public static final int notification_variant_a = R.layout.notification_variant_a;
        public static final int notification_variant_b = R.layout.notification_variant_b;
        public static final int popup_reward = R.layout.popup_reward;
    }

    /**
     * MediaIds, Placements, RemoteConfigKeys, RewardEvents and Screens hold Strings equal to their
     * own field names, like Events, rather than R ids.
     */
    public static final class MediaIds {
        public static final String slotDone = "slotDone";
        public static final String slotOne = "slotOne";
        public static final String slotTwo = "slotTwo";
    }

    public static final class Placements {
        public static final String BOTTOM = "BOTTOM";
        public static final String TOP = "TOP";
    }

    /**
     * This key is a bare String, so a mistyped value still compiles, whereas a wrong R reference
     * would not.
     */
    public static final class RemoteConfigKeys {
        public static final String ON_WHEEL_SHOWN = "ON_WHEEL_SHOWN";
    }

    public static final class RewardEvents {
        public static final String DIALOG_AUTO_OPENED = "DIALOG_AUTO_OPENED";
        public static final String DIALOG_OPENED = "DIALOG_OPENED";
    }

    /**
     * COUNTDOWN_FORMAT is a different resource from countdownFormat. Text.countdownFormat and
     * string.countdownFormat are both the same R.string.countdownFormat.
     */
    public static final class RewardStrings {
        public static final int COUNTDOWN_FORMAT = R.string.COUNTDOWN_FORMAT;
    }

    public static final class Screens {
        public static final String COUNTDOWN = "COUNTDOWN";
    }

    /**
     * These are string ids for coin, progress and withdrawal texts; the three withdrawal_status_
     * ids are separate strings for done, failed and pending.
     */
    public static final class StringIds {
        public static final int coinRemainFormat = R.string.coinRemainFormat;
        public static final int coinsLeftFormat = R.string.coinsLeftFormat;
        public static final int progressFormat = R.string.progressFormat;
        public static final int rewardProgressHint = R.string.rewardProgressHint;
        public static final int underlineLabel = R.string.underlineLabel;
        public static final int withdrawal_amount = R.string.withdrawal_amount;
        public static final int withdrawal_status_done = R.string.withdrawal_status_done;
        public static final int withdrawal_status_failed = R.string.withdrawal_status_failed;
        public static final int withdrawal_status_pending = R.string.withdrawal_status_pending;
    }

    /**
     * Despite the similar names, remainingCoins and rewardProgress are different R ids from
     * StringIds.coinRemainFormat and string.reward_progress.
     */
    public static final class StringRes {
        public static final int remainingCoins = R.string.remainingCoins;
        public static final int rewardProgress = R.string.rewardProgress;
    }

    /**
     * This is a style resource id from R.style, unrelated to the attribute indexes in Styleable.
     */
    public static final class Style {
        public static final int PopupAnimation = R.style.PopupAnimation;
    }

    /**
     * These support reading custom view attributes. Each int[] is one custom view's attribute set,
     * passed to obtainStyledAttributes, and each int named View_attr is that attribute's index
     * into the returned TypedArray.
     */
    public static final class Styleable {
        /**
         * This is the same array object as R.styleable.CustomFontTextView, not a copy; final stops
         * reassignment but not changes to its elements.
         */
        public static final int[] CustomFontTextView = R.styleable.CustomFontTextView;
        public static final int CustomFontTextView_fontPath = R.styleable.CustomFontTextView_fontPath;
        public static final int CustomFontTextView_fontStyle = R.styleable.CustomFontTextView_fontStyle;
        public static final int[] DashedLineView = R.styleable.DashedLineView;
        public static final int DashedLineView_color = R.styleable.DashedLineView_color;
        public static final int DashedLineView_dashLength = R.styleable.DashedLineView_dashLength;
        public static final int DashedLineView_gapLength = R.styleable.DashedLineView_gapLength;
        public static final int DashedLineView_orientation = R.styleable.DashedLineView_orientation;
        /**
         * DashedLineView_strokeWidth and OutlinedTextView_strokeWidth index different arrays, so
         * each only means something with its own view's TypedArray.
         */
        public static final int DashedLineView_strokeWidth = R.styleable.DashedLineView_strokeWidth;
        public static final int[] OutlinedTextView = R.styleable.OutlinedTextView;
        public static final int OutlinedTextView_fakeBold = R.styleable.OutlinedTextView_fakeBold;
        public static final int OutlinedTextView_strokeColor = R.styleable.OutlinedTextView_strokeColor;
        public static final int OutlinedTextView_strokeWidth = R.styleable.OutlinedTextView_strokeWidth;
        public static final int[] StripedProgressView = R.styleable.StripedProgressView;
        public static final int StripedProgressView_autoStart = R.styleable.StripedProgressView_autoStart;
        public static final int StripedProgressView_cornerRadius = R.styleable.StripedProgressView_cornerRadius;
        public static final int StripedProgressView_duration = R.styleable.StripedProgressView_duration;
        public static final int StripedProgressView_maxProgress = R.styleable.StripedProgressView_maxProgress;
        public static final int StripedProgressView_padding = R.styleable.StripedProgressView_padding;
        public static final int StripedProgressView_primaryColor = R.styleable.StripedProgressView_primaryColor;
        public static final int StripedProgressView_progress = R.styleable.StripedProgressView_progress;
        public static final int StripedProgressView_secondaryColor = R.styleable.StripedProgressView_secondaryColor;
        public static final int StripedProgressView_slantOffset = R.styleable.StripedProgressView_slantOffset;
        public static final int StripedProgressView_waveWidth = R.styleable.StripedProgressView_waveWidth;
    }

    /**
     * These are string ids; countdownFormat here is the same R.string.countdownFormat as
     * string.countdownFormat.
     */
    public static final class Text {
        public static final int chanceTimeFormat = R.string.chanceTimeFormat;
        public static final int countdownFormat = R.string.countdownFormat;
        public static final int itemFormat = R.string.itemFormat;
        public static final int pointsFormat = R.string.pointsFormat;
        public static final int privacyNotice = R.string.privacyNotice;
    }

    /**
     * These are two more string ids, separate from every id in the other string groups.
     */
    public static final class Texts {
        public static final int COIN_COUNT = R.string.COIN_COUNT;
        public static final int WITHDRAW_AMOUNT_FORMAT = R.string.WITHDRAW_AMOUNT_FORMAT;
    }

    /**
     * These are colour resource ids, which callers still turn into colour values, for example with
     * ContextCompat.getColor.
     */
    public static final class color {
        public static final int colorTransparent = R.color.colorTransparent;
        public static final int selectedText = R.color.selectedText;
        public static final int unselectedText = R.color.unselectedText;
    }

    public static final class colors {
        public static final int placeholder = R.color.placeholder;
    }

    /**
     * This is a second dimension group. Its bannerHeight and dialogWidth repeat ids from DimenIds,
     * while the coin_float_ fields are dimensions found only here.
     */
    public static final class dimen {
        public static final int ad_size = R.dimen.ad_size;
        public static final int bannerHeight = R.dimen.bannerHeight;
        public static final int coin_float_end_2 = R.dimen.coin_float_end_2;
        public static final int coin_float_end_3 = R.dimen.coin_float_end_3;
        public static final int coin_float_end_4 = R.dimen.coin_float_end_4;
        public static final int coin_float_start_1 = R.dimen.coin_float_start_1;
        public static final int coin_float_start_2 = R.dimen.coin_float_start_2;
        public static final int corner_radius = R.dimen.corner_radius;
        public static final int dialogHeight = R.dimen.dialogHeight;
        public static final int dialogWidth = R.dimen.dialogWidth;
        public static final int header_margin_top = R.dimen.header_margin_top;
        public static final int list_item_spacing = R.dimen.list_item_spacing;
        public static final int panel_margin_top = R.dimen.panel_margin_top;
    }

    /**
     * These drawable ids use lowercase resource names and appear in no other group.
     */
    public static final class drawable {
        public static final int backgroundSelected = R.drawable.backgroundSelected;
        public static final int backgroundUnselected = R.drawable.backgroundUnselected;
        public static final int bg_white = R.drawable.bg_white;
        public static final int btn_reward = R.drawable.btn_reward;
        public static final int btn_reward_disabled = R.drawable.btn_reward_disabled;
        public static final int calendar_ad_done = R.drawable.calendar_ad_done;
        public static final int calendar_ad_play = R.drawable.calendar_ad_play;
        public static final int ic_reward_claimed = R.drawable.ic_reward_claimed;
        public static final int ic_spin_active = R.drawable.ic_spin_active;
        public static final int ic_spin_done = R.drawable.ic_spin_done;
        public static final int ic_spin_idle = R.drawable.ic_spin_idle;
    }

    /**
     * This group holds one drawable id, R.drawable.appIcon.
     */
    public static final class drawableIds {
        public static final int appIcon = R.drawable.appIcon;
    }

    public static final class icons {
        public static final int selectedCash = R.drawable.selectedCash;
        public static final int unselectedCash = R.drawable.unselectedCash;
    }

    /**
     * This is the only raw id outside Effect.
     */
    public static final class raw {
        public static final int coin_sound = R.raw.coin_sound;
    }

    /**
     * countdownFormat repeats Text.countdownFormat, while app_name is a different resource from
     * stringIds.appName.
     */
    public static final class string {
        public static final int app_name = R.string.app_name;
        public static final int countdownFormat = R.string.countdownFormat;
        public static final int nameSalt = R.string.nameSalt;
        public static final int notice = R.string.notice;
        public static final int reward_progress = R.string.reward_progress;
        public static final int reward_tip = R.string.reward_tip;
        public static final int wechat_login_cancelled = R.string.wechat_login_cancelled;
        public static final int wechat_login_denied = R.string.wechat_login_denied;
        public static final int wechat_login_failed = R.string.wechat_login_failed;
        public static final int wechat_login_success = R.string.wechat_login_success;
        public static final int withdraw_progress_format = R.string.withdraw_progress_format;
    }

    /**
     * appName is R.string.appName, a different resource from string.app_name.
     */
    public static final class stringIds {
        public static final int appName = R.string.appName;
    }

    /**
     * This group holds one string id, R.string.tickerFormat, on its own.
     */
    public static final class ticker {
        public static final int tickerFormat = R.string.tickerFormat;
    }
}
