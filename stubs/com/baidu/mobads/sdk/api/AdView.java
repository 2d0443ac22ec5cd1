// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.AdView (banner view). It loads once created: answers ready; when it
// is attached to a window it reports shown.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import org.json.JSONObject;

public class AdView extends RelativeLayout {
    private final String adPlaceId;
    private AdViewListener listener;
    private boolean ready;
    private boolean shown;
    private boolean destroyed;

    /**
     * Unlike the Baidu SDK, which requests a banner from the network, this stub adds a blank View
     * and reports ready on the next main-thread turn.
     */
    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        StandIn.post(() -> {
            if (destroyed) return;
            if (StandIn.badId(adPlaceId)) {
                if (listener != null) listener.onAdFailed("ad place id is empty");
                return;
            }
            ready = true;
            addView(new View(getContext()));
            if (listener != null) listener.onAdReady(this);
            maybeShow();
        });
    }

    public void setListener(AdViewListener l) { listener = l; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        maybeShow();
    }

    private void maybeShow() {
        if (ready && !shown && !destroyed && isAttachedToWindow() && listener != null) {
            shown = true;
            listener.onAdShow(new JSONObject());
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
