// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.ActionBarColorTheme (landing-page action bar colours).
package com.baidu.mobads.sdk.api;

public class ActionBarColorTheme {
    public static final ActionBarColorTheme ACTION_BAR_WHITE_THEME = new ActionBarColorTheme(0xFFFFFFFF, 0xFF000000);

    public final int backgroundColor;
    public final int titleColor;

    public ActionBarColorTheme(int backgroundColor, int titleColor) {
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
    }
}
