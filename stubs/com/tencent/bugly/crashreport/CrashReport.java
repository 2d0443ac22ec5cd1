// Stand-in for the Bugly crash-reporting SDK (com.tencent.bugly:crashreport). The real AAR installs a
// process-wide crash handler that ends the JVM the tests run in, so it is not used. This one keeps
// what the app hands it (strategy, device and user id) and, once initialized, records uncaught
// exceptions (readable through crashes()) before passing them to the handler that was there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class CrashReport {
  private static String deviceId;
  private static String userId;
  private static boolean developmentDevice;
  private static UserStrategy strategy;
  private static String appId;
  private static final List<Throwable> crashes = new ArrayList<>();

  private CrashReport() {}

  public static final class UserStrategy {
    private String deviceModel;
    private String appChannel;
    private String appVersion;
    private String appPackageName;

    public UserStrategy(Context context) {}

    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public void setAppChannel(String appChannel) { this.appChannel = appChannel; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
  }

  public static void setDeviceId(Context context, String id) { deviceId = id; }

  public static void setUserId(Context context, String id) { userId = id; }

  public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    developmentDevice = isDevelopmentDevice;
  }

  public static synchronized void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
    if (appId != null) return;
    appId = id;
    strategy = userStrategy;
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
      synchronized (crashes) { crashes.add(error); }
      if (previous != null) previous.uncaughtException(thread, error);
    });
  }

  public static List<Throwable> crashes() {
    synchronized (crashes) { return new ArrayList<>(crashes); }
  }
}
