// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.ExpressResponse (one loaded express native ad). render() answers
// render success; the view reports exposure once attached to a window.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse {

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);
        void onAdRenderFail(View view, String reason, int code);
        void onAdExposed();
        void onAdUnionClick();
        void onAdClick();
    }

    private final FrameLayout view;
    private ExpressInteractionListener listener;
    private boolean exposed;

    ExpressResponse(Context context) {
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (!exposed && listener != null) {
                    exposed = true;
                    listener.onAdExposed();
                }
            }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void setInteractionListener(ExpressInteractionListener l) { listener = l; }

    public View getExpressAdView() { return view; }

    /** Price level of the ad: the stand-in serves at level 0. */
    public String getECPMLevel() { return "0"; }

    public void render() {
        StandIn.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }
}
