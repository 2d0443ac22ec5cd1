// Stand-in for the TopOn GroMore adapter (com.alex): com.alex.AlexGromoreInitManager (GroMore init for TopOn).
package com.alex;

import android.content.Context;
import com.anythink.core.api.MediationInitCallback;
import java.util.Map;

public class AlexGromoreInitManager {
    private static final AlexGromoreInitManager INSTANCE = new AlexGromoreInitManager();
    private boolean initialized;

    public static AlexGromoreInitManager getInstance() { return INSTANCE; }

    public String getNetworkName() { return "Gromore"; }

    public String getNetworkVersion() { return "stand-in"; }

    /**
     * This stub ignores serverExtra and starts no ad SDK. It succeeds at once for any non-null
     * context.
     */
    public void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        initialized = context != null;
        if (callback == null) return;
        if (initialized) callback.onSuccess(); else callback.onFail("context is null");
    }
}
