// Stand-in for the outside analytics SDK (no registry serves it). It sends nothing anywhere: it keeps
// every event it is handed, in order, readable back through events(); init() takes the config and
// tells the StartupListener the SDK is ready; preferences() keeps a per-install user id.
package analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AnalyticsSink {
    /** One event handed to the sink: its name and the values that came with it. */
    public static final class Event {
        public final String name;
        public final List<Object> values;

        Event(String name, List<Object> values) {
            this.name = name;
            this.values = Collections.unmodifiableList(values);
        }

        @Override
        public String toString() { return name + values; }
    }

    /** The SDK's own stored values. */
    public static final class Preferences {
        private final Context context;

        Preferences(Context context) { this.context = context; }

        private SharedPreferences prefs() {
            return context.getSharedPreferences("analytics_sink", Context.MODE_PRIVATE);
        }

        public synchronized String getUserId() {
            if (context == null) return "";
            String id = prefs().getString("user_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs().edit().putString("user_id", id).apply();
            }
            return id;
        }

        public long getInstallTime() {
            if (context == null) return 0L;
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                return 0L;
            }
        }
    }

    private static final AnalyticsSink INSTANCE = new AnalyticsSink();
    public static final AnalyticsSink tracker = INSTANCE;

    private final List<Event> events = new ArrayList<>();
    private AnalyticsConfig config;
    private MapProvider mapProvider;
    private Preferences preferences = new Preferences(null);
    private boolean ready;

    public static void init(Application application, AnalyticsConfig config, MapProvider mapProvider, StartupListener listener) {
        synchronized (INSTANCE) {
            INSTANCE.config = config;
            INSTANCE.mapProvider = mapProvider;
            INSTANCE.preferences = new Preferences(application);
            INSTANCE.ready = true;
        }
        if (listener != null) listener.onSdkReady();
    }

    public static AnalyticsSink getInstance() { return INSTANCE; }

    public static AnalyticsSink get() { return INSTANCE; }

    public static AnalyticsSink sink() { return INSTANCE; }

    public static AnalyticsSink getCore() { return INSTANCE; }

    public static AnalyticsSink getSession() { return INSTANCE; }

    /** An event as the app's tracker reports it. */
    public static void track(String action, String category, long takeTime, java.util.Map<String, Object> customParams, boolean needReportPrevious) {
        INSTANCE.record(action, Arrays.asList(category, takeTime, customParams, needReportPrevious));
    }

    /** An ad event: its type, then the ad's values. */
    public static void track(Object actionType, Object... values) {
        INSTANCE.record(String.valueOf(actionType), Arrays.asList(values));
    }

    public static void reportContent(Object... values) { INSTANCE.record("reportContent", Arrays.asList(values)); }

    public static void reportFirst(Object... values) { INSTANCE.record("reportFirst", Arrays.asList(values)); }

    public static void reportPlatformError(Object... values) { INSTANCE.record("reportPlatformError", Arrays.asList(values)); }

    /** Every event handed to the sink since start, oldest first. */
    public static List<Event> events() {
        synchronized (INSTANCE) {
            return new ArrayList<>(INSTANCE.events);
        }
    }

    private synchronized void record(String name, List<Object> values) {
        events.add(new Event(name, new ArrayList<>(values)));
    }

    public void track() { record("track", Collections.emptyList()); }

    public void reportAdsRequest() { record("adsRequest", Collections.emptyList()); }

    /** The real SDK sends its queued events here; this stand-in keeps them and has nowhere to send them. */
    public void flush() { }

    public void refresh() { flush(); }

    public void close() { flush(); }

    public void init() { }

    public void ensureStarted() { }

    public synchronized boolean checkInit() { return ready; }

    public synchronized boolean checkReady() { return ready; }

    public synchronized Preferences preferences() { return preferences; }

    public synchronized AnalyticsConfig adConfig() { return config; }
}
