// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.interstitial2.UnifiedInterstitialAD (full-screen and half-screen interstitial).
// A load answers received, then rendered; a show reports opened, exposed, then closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final String token;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private LoadAdParams loadAdParams;
    private int maxVideoDuration;
    private DownloadConfirmListener downloadConfirmListener;
    private boolean valid;
    private boolean fullScreen;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) { mediaListener = l; }
    public void setVideoOption(VideoOption option) { videoOption = option; }
    public void setLoadAdParams(LoadAdParams params) { loadAdParams = params; }
    public void setMaxVideoDuration(int seconds) { maxVideoDuration = seconds; }
    public void setDownloadConfirmListener(DownloadConfirmListener l) { downloadConfirmListener = l; }

    public void loadFullScreenAD() { load(true); }

    public void loadAD() { load(false); }

    private void load(boolean full) {
        fullScreen = full;
        StandIn.post(() -> {
            if (destroyed || listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            valid = true;
            // This stub fixes the price at 0 after any successful load.
            ecpm = 0;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void showFullScreenAD(Activity a) { show(a); }

    /**
     * No interstitial screen opens: opened, exposed, video start and complete, then closed all
     * fire in one posted task, and the video option, max duration, load params and download
     * confirm listener are never used, unlike in the real SDK.
     */
    public void show(Activity a) {
        if (!valid || destroyed || a == null) return;
        valid = false;
        StandIn.post(() -> {
            if (destroyed) return;
            if (listener != null) listener.onADOpened();
            if (listener != null) listener.onADExposure();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            if (listener != null) listener.onADClosed();
        });
    }

    public boolean isValid() { return valid && !destroyed; }

    public String getAdNetWorkName() { return "GDT"; }

    public int getAdPatternType() { return fullScreen ? 2 : 1; }

    public void destroy() {
        destroyed = true;
        valid = false;
    }
}
