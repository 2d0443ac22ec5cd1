// Stand-in for Baidu Mobads SDK: com.baidu.mobads.sdk.api.CPUAdRequest and its Builder.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    final int downloadAppConfirmPolicy;
    final String customUserId;
    final boolean lpDarkMode;
    final CpuLpFontSize lpFontSize;

    private CPUAdRequest(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        customUserId = b.customUserId;
        lpDarkMode = b.lpDarkMode;
        lpFontSize = b.lpFontSize;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId;
        private boolean lpDarkMode;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;

        public Builder setDownloadAppConfirmPolicy(int p) { downloadAppConfirmPolicy = p; return this; }
        public Builder setCustomUserId(String id) { customUserId = id; return this; }
        public Builder setLpDarkMode(boolean dark) { lpDarkMode = dark; return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { lpFontSize = size; return this; }
        public CPUAdRequest build() { return new CPUAdRequest(this); }
    }
}
