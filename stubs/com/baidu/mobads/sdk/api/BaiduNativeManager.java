// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.BaiduNativeManager (express native loads).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> responses);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /**
     * Ignores params and answers one ad for any non-empty id, without the network request the SDK
     * makes.
     */
    public void loadExpressAd(RequestParameters params, ExpressAdListener l) {
        StandIn.post(() -> {
            if (l == null) return;
            if (StandIn.badId(adPlaceId)) {
                l.onNoAd(-1, "ad place id is empty");
                return;
            }
            l.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
        });
    }
}
