// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.rewardvideo.RewardVideoAD. loadAD() answers loaded and cached; showAD() reports
// shown, exposed, video complete, reward, then closed.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;

/**
 * loadAD here succeeds for any non-empty posId, and showAD plays no video: one main-thread post
 * fires show, expose, complete, an empty-map reward and close at once, unlike the SDK's
 * full-screen player.
 */
public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean valid;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(4001, "posId is empty"));
                return;
            }
            valid = true;
            ecpm = 0;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() { return valid; }

    public void showAD(Activity activity) {
        if (!valid || activity == null) return;
        valid = false;
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
