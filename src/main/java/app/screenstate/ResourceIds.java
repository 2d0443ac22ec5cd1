/*
 * Holds the layout resource id that FrameBinding inflates.
 */
package app.screenstate;

public final class ResourceIds {

    public static final class FrameLayoutIds {
        public static final int frameLayoutId = 2131492894;
    }
}
