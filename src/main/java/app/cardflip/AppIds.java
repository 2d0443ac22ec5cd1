/*
 * Holds integer resource ids in nested groups by kind, and the binding classes pass them to layout
 * inflation and to child-view lookup. Layout ids go to LayoutInflater.inflate and view ids to
 * ViewBindings.findChildViewById. Since they are compile-time constants, callers inline them, and
 * each value must match the app's generated resources.
 */
package app.cardflip;

public final class AppIds {
  /**
   * Each id here is the layout that one binding's inflate method builds: item row, header and list
   * frame.
   */
  public static final class LayoutIds {
    public static final int itemRowLayout = 2131493152;

    public static final int headerLayout = 2131493506;

    public static final int listFrameLayout = 2131492892;
  }

  /**
   * Ids of the child views that bind methods look up under a root view; if any of them is missing,
   * bind throws.
   */
  public static final class ViewIds {
    public static final int checkBoxId = 2131296881;

    public static final int frameId = 2131297041;

    public static final int containerId = 2131297042;

    public static final int headerImageId = 2131297204;

    public static final int imageId = 2131297205;

    public static final int recyclerId = 2131298261;

    public static final int includeLabelId = 2131298450;

    public static final int statusId = 2131298617;

    public static final int titleId = 2131298618;

    public static final int subtitleId = 2131298619;

    public static final int barrierId = 2131296715;

    public static final int dividerId = 2131299203;
  }

  public static final class DrawableIds {
    public static final int primaryIcon = 2131231130;

    public static final int accentIcon = 2131231566;

    public static final int badgeIcon = 2131231567;

    public static final int secondaryIcon = 2131231565;
  }

  public static final class StyleIds {
    public static final int appTheme = 2131820848;
  }
}
