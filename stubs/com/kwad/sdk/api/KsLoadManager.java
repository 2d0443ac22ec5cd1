// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsLoadManager. No network: every load answers its listener with one stand-in
// ad of the asked format for the scene's position id; a show reports shown (and reward for reward
// video), then closed, through the listener the app set.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.kwad.sdk.core.response.model.AdInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class KsLoadManager {

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    private static Handler main;

    static void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    private static final int ERROR_NOT_INIT = 40001;
    private static final int ERROR_BAD_POS_ID = 40002;

    private static String check(KsScene scene) {
        if (!KsAdSDK.isInitialized()) return "sdk not initialized";
        if (scene == null || scene.getPosId() <= 0) return "bad position id";
        return null;
    }

    /**
     * This stub builds the token locally as the position id, a colon and a random UUID (for
     * example 123:<uuid>), whereas the real SDK produces its own token for the bidding server.
     */
    public String getBidRequestTokenV2(KsScene scene) {
        if (check(scene) != null) return "";
        return scene.getPosId() + ":" + UUID.randomUUID();
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        String err = check(scene);
        post(() -> {
            if (err != null) { l.onError(KsAdSDK.isInitialized() ? ERROR_BAD_POS_ID : ERROR_NOT_INIT, err); return; }
            List<KsFullScreenVideoAd> list = Collections.singletonList(new FullScreenAd(scene));
            l.onFullScreenVideoResult(list);
            l.onFullScreenVideoAdLoad(list);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        String err = check(scene);
        post(() -> {
            if (err != null) { l.onError(KsAdSDK.isInitialized() ? ERROR_BAD_POS_ID : ERROR_NOT_INIT, err); return; }
            l.onRewardVideoAdLoad(Collections.singletonList(new RewardAd(scene)));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        String err = check(scene);
        post(() -> {
            if (err != null) { l.onError(KsAdSDK.isInitialized() ? ERROR_BAD_POS_ID : ERROR_NOT_INIT, err); return; }
            l.onInterstitialAdLoad(Collections.singletonList(new InterstitialAd(scene)));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        String err = check(scene);
        post(() -> {
            if (err != null) { l.onError(KsAdSDK.isInitialized() ? ERROR_BAD_POS_ID : ERROR_NOT_INIT, err); return; }
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new SplashAd(scene));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        String err = check(scene);
        post(() -> {
            if (err != null) { l.onError(KsAdSDK.isInitialized() ? ERROR_BAD_POS_ID : ERROR_NOT_INIT, err); return; }
            List<KsFeedAd> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) list.add(new FeedAd(scene));
            l.onFeedAdLoad(list);
        });
    }

    /** Common part of the stand-in ads: price, state and the creative info list. */
    abstract static class StandInAd implements BaseKSAd {
        final KsScene scene;
        final List<AdInfo> adInfoList = new ArrayList<>();
        boolean enable = true;

        StandInAd(KsScene scene) {
            this.scene = scene;
            AdInfo info = new AdInfo();
            info.trace = UUID.randomUUID().toString();
            adInfoList.add(info);
        }

        /**
         * In this stub getECPM is fixed at 0, and setBidEcpm keeps only ecpm and drops secondEcpm;
         * the real SDK reports the ad's price from its server.
         */
        @Override public int getECPM() { return 0; }
        @Override public int getInteractionType() { return 0; }
        @Override public boolean isAdEnable() { return enable; }

        long bidEcpm = -1;

        @Override public void setBidEcpm(long ecpm, long secondEcpm) { bidEcpm = ecpm; }

        @Override public void reportAdExposureFailed(int type, int winEcpm) { enable = false; }
    }

    static final class FullScreenAd extends StandInAd implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        FullScreenAd(KsScene s) { super(s); }

        @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

        /**
         * No video screen opens here and the KsVideoPlayConfig is ignored: the start, end and
         * dismiss callbacks all fire in one posted task, while the real SDK plays the video in its
         * own screen and reports each step as it happens.
         */
        @Override public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            if (!enable || activity == null) return;
            enable = false;
            post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            });
        }
    }

    static final class RewardAd extends StandInAd implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        RewardAd(KsScene s) { super(s); }

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

        @Override public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            if (!enable || activity == null) return;
            enable = false;
            post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            });
        }
    }

    static final class InterstitialAd extends StandInAd implements KsInterstitialAd {
        private AdInteractionListener listener;

        InterstitialAd(KsScene s) { super(s); }

        @Override public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

        @Override public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            if (!enable || activity == null) return;
            enable = false;
            post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onAdClosed();
            });
        }
    }

    static final class SplashAd extends StandInAd implements KsSplashScreenAd {
        SplashAd(KsScene s) { super(s); }

        /**
         * The returned view is blank, and show start and show end are reported together in one
         * posted task; the real SDK shows the splash creative for its countdown.
         */
        @Override public View getView(Context context, SplashScreenAdInteractionListener l) {
            if (!enable) return null;
            enable = false;
            View view = new View(context);
            post(() -> {
                if (l == null) return;
                l.onAdShowStart();
                l.onAdShowEnd();
            });
            return view;
        }
    }

    static final class FeedAd extends StandInAd implements KsFeedAd {
        private AdInteractionListener listener;

        FeedAd(KsScene s) { super(s); }

        @Override public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

        /**
         * The feed view is an empty View with no creative in it, and only its first attach to a
         * window reports a show.
         */
        @Override public View getFeedView(Context context) {
            View view = new View(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdShow();
                }
                @Override public void onViewDetachedFromWindow(View v) {}
            });
            return view;
        }
    }
}
