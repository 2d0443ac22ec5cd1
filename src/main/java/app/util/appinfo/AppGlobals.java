package app.util.appinfo;

import app.util3.StringDecoder;

import android.app.Application;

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
}
