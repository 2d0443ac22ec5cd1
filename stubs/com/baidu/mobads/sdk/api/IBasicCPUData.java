// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.IBasicCPUData (one content-feed item).
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

public interface IBasicCPUData {
    String getType();
    String getTitle();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getThumbUrl();
    String getBrandName();
    boolean isNeedDownloadApp();
    String getAppVersion();
    String getAppPublisher();
    String getAppPrivacyUrl();
    String getAppPermissionUrl();
    String getAuthor();
    String getUpdateTime();
    int getPlayCounts();
    void handleClick(View view);
    void onImpression(View view);
}
