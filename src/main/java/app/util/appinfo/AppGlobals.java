package app.util.appinfo;

import app.util3.StringDecoder;

import android.app.Application;

import neo.android.ctscroge.tjb.R;

import java.lang.reflect.Method;

public class AppGlobals {

    /** Obtains the running Application through a static method looked up by reflection. */
    public static Application getApplication()  {
        try {
            Class<?> activityThreadClass =
                    Class.forName(StringDecoder.decode("",""));
            Method method = activityThreadClass.getDeclaredMethod(StringDecoder.decode("",""));
            method.setAccessible(true);
            return (Application) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppPackageName() {
        if (getApplication()!=null){
            return getApplication().getPackageName();
        }
        return null;
    }

    /** Drawables of the lesson player. */
    public static final class Drawables {
        public static final int ic_play = R.drawable.ic_play;
        public static final int ic_pause = R.drawable.ic_pause;
    }

    /** Ids of the lesson list screen. */
    public static final class LoginCallback {
        public static final int container = R.id.fragment_container;
    }

    /** How a title bar sits: OVERLAY lies over the content, without its own background. */
    public enum Mode { OVERLAY }
}
