/*
 * Gives numbered aliases to Android resource ids, grouped by resource kind into five nested
 * holders for drawables, view ids, integers, layouts and strings. There is no logic: each field
 * just takes the value of one R field, so code elsewhere can refer to resources through these
 * names.
 */
package app.banner.ui;

/**
 * R is used without a qualifier or an import, so it resolves to a class named R in this same
 * package. Adding or renaming a resource there means updating the matching line here, or this
 * class stops compiling.
 */
public final class Resources2 {
    /**
     * Drawable ids, such as notice, tick, card and bottom-navigation icon images. The numbered
     * names carry no meaning, so the R field on the right is the only guide to what each one
     * refers to.
     */
    public static final class DrawableRes {
        public static final int drawable1 = R.drawable.notice;
        public static final int drawable2 = R.drawable.notice_cilck;
        public static final int drawable3 = R.drawable.genuine_tick;
        public static final int drawable4 = R.drawable.green_blue_attestation_tick;
        public static final int drawable5 = R.drawable.line_channel_icon_round_greent_background;
        public static final int drawable6 = R.drawable.line_card_normal;
        public static final int drawable7 = R.drawable.line_card_select;
        public static final int drawable8 = R.drawable.bottom_nav_dot;
        public static final int drawable9 = R.drawable.bottom_navigation_bar_item_color;
        public static final int drawable10 = R.drawable.bottom_navigation_bar_item_icon_black;
        public static final int drawable11 = R.drawable.bottom_navigation_bar_item_icon_color;
        public static final int drawable12 = R.drawable.bottom_navigation_bar_item_icon_dot_shape;
        public static final int drawable13 = R.drawable.bottom_navigation_bar_item_icon_message;
        public static final int drawable14 = R.drawable.bottom_navigation_bar_item_icon_mine;
        public static final int drawable15 = R.drawable.bottom_navigation_bar_item_icon_mission;
        public static final int drawable16 = R.drawable.bottom_navigation_bar_item_icon_password;
    }

    /**
     * View ids, such as notice views, navigation item icons, the game list and text labels. Each
     * value can only be looked up in a view hierarchy that inflated a layout declaring that id.
     */
    public static final class IdRes {
        public static final int id1 = R.id.iv_notice;
        public static final int id2 = R.id.ll_notice;
        public static final int id3 = R.id.vp_notice;
        public static final int id4 = R.id.input_got_beans;
        public static final int id5 = R.id.item_icon;
        public static final int id6 = R.id.item_icon_block;
        public static final int id7 = R.id.item_icon_dot;
        public static final int id8 = R.id.item_icon_game;
        public static final int id9 = R.id.item_icon_message;
        public static final int id10 = R.id.item_icon_mine;
        public static final int id11 = R.id.item_icon_mission;
        public static final int id12 = R.id.item_icon_password_lock;
        public static final int id13 = R.id.rv_game_fragment;
        public static final int id14 = R.id.sb_cancel;
        public static final int id15 = R.id.tv_game_item;
        public static final int id16 = R.id.tv_tab_item;
        public static final int id17 = R.id.tv_user2;
        public static final int id18 = R.id.vf_notice;
    }

    /**
     * Ids of integer resources, not the integers themselves. The actual number has to be read
     * through Resources.getInteger at run time.
     */
    public static final class IntegerRes {
        public static final int integer1 = R.integer.item_length;
        public static final int integer2 = R.integer.mission_reedem_length;
        public static final int integer3 = R.integer.tool_length;
    }

    /**
     * Layout ids, one for an activity and one for a list item, for use when inflating or setting
     * content views.
     */
    public static final class LayoutRes {
        public static final int layout1 = R.layout.activity_game;
        public static final int layout2 = R.layout.item_game_center_block_item;
    }

    /**
     * String resource ids. The text itself is resolved per locale through a Context or Resources
     * call.
     */
    public static final class StringRes {
        public static final int string1 = R.string.game_fragment_wallet_text1;
        public static final int string2 = R.string.got_beans;
        public static final int string3 = R.string.mission_description;
        public static final int string4 = R.string.ordinary_user;
        public static final int string5 = R.string.wallet_bar_text2;
    }
}
