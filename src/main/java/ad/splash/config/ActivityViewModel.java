package ad.splash.config;

/** The Kuaishou start-up and bidding manager, as the full-video adapter names it; see {@link KwaiSdkManager}. */
public class ActivityViewModel extends KwaiSdkManager {
    private ActivityViewModel() {
    }
}
