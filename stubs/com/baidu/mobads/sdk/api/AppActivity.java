// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.AppActivity (landing-page settings).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

/**
 * These setters only store the values here, while Baidu's SDK applies them to its landing pages.
 */
public class AppActivity extends Activity {
    private static ActionBarColorTheme theme;
    private static boolean showWhenLocked;

    public static void setActionBarColorTheme(ActionBarColorTheme t) { theme = t; }

    public static void canLpShowWhenLocked(boolean show) { showWhenLocked = show; }
}
