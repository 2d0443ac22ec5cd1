// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.InterstitialAd (class literal only).
package com.baidu.mobads.sdk.api;

public class InterstitialAd {
}
