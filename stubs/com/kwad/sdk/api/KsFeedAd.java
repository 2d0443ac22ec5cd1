// Stand-in for Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsFeedAd (a template feed ad that renders its own view).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd extends BaseKSAd {
    void setAdInteractionListener(AdInteractionListener listener);

    View getFeedView(Context context);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
    }
}
