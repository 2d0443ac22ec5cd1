// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.NativeCPUManager (content feed). No network: a load answers an
// empty page through onAdLoaded, or an error when no app sid is set.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;

public class NativeCPUManager {

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    public interface CPUAdListener {
        void onAdLoaded(java.util.List<IBasicCPUData> list);
        void onAdError(String message, int code);
        void onDisLikeAdClick(int position, String reason);
        void onExitLp();
        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    private final Context context;
    private final String appsid;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context;
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest r) { request = r; }

    public void setRequestTimeoutMillis(int ms) { timeoutMillis = ms; }

    /**
     * This stub ignores page, channel, request and timeout and answers an empty list, where the
     * SDK fetches feed items remotely.
     */
    public void loadAd(int page, int channelId, boolean showAd) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (StandIn.badId(appsid)) {
                listener.onAdError("appsid is empty", -1);
                return;
            }
            listener.onAdLoaded(new ArrayList<>());
        });
    }
}
