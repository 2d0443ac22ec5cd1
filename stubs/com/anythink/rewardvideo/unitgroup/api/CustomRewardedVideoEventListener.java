// Stand-in for TopOn (AnyThink) SDK: com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener (what a custom
// reward adapter reports while showing).
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;
import com.anythink.core.api.ATNetworkConfirmInfo;

public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();
    void onRewardedVideoAdPlayEnd();
    void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdPlayClicked();
    void onReward();
    void onDownloadConfirm(Activity activity, ATNetworkConfirmInfo confirmInfo);
}
