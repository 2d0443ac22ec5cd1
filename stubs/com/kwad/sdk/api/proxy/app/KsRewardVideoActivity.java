// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.proxy.app.KsRewardVideoActivity (the SDK's reward-video screen; type only).
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsRewardVideoActivity extends Activity {
}
