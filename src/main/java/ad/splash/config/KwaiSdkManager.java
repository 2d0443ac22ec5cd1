package ad.splash.config;

import android.content.Context;
import android.text.TextUtils;
import app.util3.StringDecoder;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Kuaishou start-up and bidding for the TopOn custom adapters: starts the KS SDK once with the app id
 * of the server config, builds C2S bid requests, and keeps the shown ads by request id.
 */
public class KwaiSdkManager extends ATInitMediation {
    private static volatile KwaiSdkManager instance;

    private final Map<String, WeakReference<?>> shownAds = new ConcurrentHashMap<>();
    private volatile boolean initialized;

    protected KwaiSdkManager() {
    }

    public static KwaiSdkManager getInstance() {
        if (instance == null) {
            synchronized (KwaiSdkManager.class) {
                if (instance == null) instance = new KwaiSdkManager();
            }
        }
        return instance;
    }

    @Override
    public synchronized void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        if (!initialized) {
            String appId = getStringFromMap(serverExtra, StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(appId) || context == null) {
                if (callback != null) callback.onFail(StringDecoder.decode("", ""));
                return;
            }
            KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder().appId(appId).build());
            initialized = true;
        }
        if (callback != null) callback.onSuccess();
    }

    @Override
    public String getNetworkName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getNetworkVersion() {
        return StringDecoder.decode("", "");
    }

    /** Builds the C2S bid request of a placement and hands it to the listener. */
    public void requestBidInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                               ATBidRequestInfoListener listener) {
        initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                KsBidRequestInfo info = new KsBidRequestInfo(serverExtra, localExtra);
                if (listener == null) return;
                if (info.isValid()) {
                    listener.onSuccess(info);
                } else {
                    listener.onFailed(StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (listener != null) listener.onFailed(errorMsg);
            }
        });
    }

    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra,
                                  ATBidRequestInfoListener listener) {
        requestBidInfo(context, serverExtra, localExtra, listener);
    }

    /** Keeps the shown ad under the request id of its show. */
    public void reportShow(String requestId, WeakReference<?> adReference) {
        if (requestId != null && adReference != null) shownAds.put(requestId, adReference);
    }

    public void saveAdReference(String requestId, WeakReference<?> adReference) {
        reportShow(requestId, adReference);
    }

    /** The ad shown under a request id, or null. */
    public Object getShownAd(String requestId) {
        WeakReference<?> ref = requestId == null ? null : shownAds.get(requestId);
        return ref == null ? null : ref.get();
    }

    /** The bid response to load with: the server's payload for this bid (price is the floor it was won at). */
    public String getPayloadInfo(String payload, double price) {
        return TextUtils.isEmpty(payload) ? "" : payload;
    }
}
