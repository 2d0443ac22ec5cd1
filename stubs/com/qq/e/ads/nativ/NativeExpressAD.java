// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.ads.nativ.NativeExpressAD (express native loads). No network: a load answers
// loaded with the asked number of stand-in ad views.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);
        void onNoAD(AdError adError);
        void onRenderSuccess(NativeExpressADView view);
        void onRenderFail(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
    }

    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Each returned view carries fixed data, with price -1 and an empty title and description, and
     * the asked ADSize is ignored; the real SDK fills these from its server.
     */
    public void loadAD(int count) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, new Data(), listener));
            }
            listener.onADLoaded(views);
        });
    }

    private static final class Data implements AdData {
        @Override public int getAdPatternType() { return 1; }
        @Override public String getECPMLevel() { return ""; }
        @Override public int getECPM() { return -1; }
        @Override public String getTitle() { return ""; }
        @Override public String getDesc() { return ""; }
    }
}
