// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.banner2.UnifiedBannerView. loadAD() answers received; being attached to a window
// reports exposure.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean received;
    private boolean exposed;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The banner here holds an empty View rather than a creative fetched from the GDT server, and
     * getECPM gives 0 once received instead of a real price.
     */
    public void loadAD() {
        StandIn.post(() -> {
            if (destroyed || listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            received = true;
            removeAllViews();
            addView(new View(getContext()));
            listener.onADReceive();
            maybeExpose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        maybeExpose();
    }

    private void maybeExpose() {
        if (received && !exposed && !destroyed && isAttachedToWindow() && listener != null) {
            exposed = true;
            listener.onADExposure();
        }
    }

    /** Price of the received ad, -1 before one is received. */
    public int getECPM() { return received ? 0 : -1; }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
