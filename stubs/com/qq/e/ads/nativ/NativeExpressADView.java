// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.nativ.NativeExpressADView (a rendered express ad). render() answers render
// success; being attached to a window reports exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;

/**
 * render() here always succeeds: after a main-thread post it puts a blank view in place of ad
 * content and calls onRenderSuccess, never onRenderFail as the SDK can.
 */
public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, AdData boundData, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.boundData = boundData;
        this.listener = listener;
    }

    public AdData getBoundData() { return boundData; }

    public void render() {
        StandIn.post(() -> {
            if (destroyed) return;
            removeAllViews();
            addView(new View(getContext()));
            if (listener != null) listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !destroyed && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
