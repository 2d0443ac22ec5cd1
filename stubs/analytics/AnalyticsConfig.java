// Stand-in for the outside analytics SDK's configuration (no registry serves that SDK):
// holds what the app's start-up sets.
package analytics;

public class AnalyticsConfig {
    public final String tag;
    public final String baseUrl;
    public final String channel;
    public final boolean enabled;
    public final boolean debugChannelReport;
    public final boolean valueLogEnabled;

    public AnalyticsConfig(Builder builder) {
        tag = builder.tag;
        baseUrl = builder.baseUrl;
        channel = builder.channel;
        enabled = builder.enabled;
        debugChannelReport = builder.debugChannelReport;
        valueLogEnabled = builder.valueLogEnabled;
    }

    /** The settings in one line, for the app's about screen. */
    public String describe() {
        return "tag=" + tag + ", channel=" + channel + ", enabled=" + enabled
                + ", debugChannelReport=" + debugChannelReport + ", valueLogEnabled=" + valueLogEnabled;
    }

    public static class Builder {
        String tag;
        String baseUrl;
        String channel;
        public boolean enabled = true;
        public boolean debugChannelReport;
        public boolean valueLogEnabled;

        public Builder setTag(String tag) { this.tag = tag; return this; }

        public Builder setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }

        public Builder setChannel(String channel) { this.channel = channel; return this; }
    }
}
