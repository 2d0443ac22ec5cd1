// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.splash.SplashAD. fetchAdOnly() answers loaded; showAd(container) puts a stand-in
// view in the container and reports presented, exposed, then dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

/**
 * fetchAdOnly here succeeds for any non-empty posId with an expiry thirty minutes ahead; showAd
 * adds a blank view and dismisses it in one post, with no countdown ticks or clicks as the SDK
 * gives.
 */
public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            if (listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            loaded = true;
            ecpm = 0;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) return;
        loaded = false;
        final View view = new View(container.getContext());
        container.addView(view);
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onADPresent();
            listener.onADExposure();
            container.removeView(view);
            listener.onADDismissed();
        });
    }
}
