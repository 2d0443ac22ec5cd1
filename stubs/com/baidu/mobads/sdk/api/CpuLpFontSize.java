// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.CpuLpFontSize (landing-page font size).
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize { SMALL, REGULAR, LARGE, EXTRA_LARGE }
