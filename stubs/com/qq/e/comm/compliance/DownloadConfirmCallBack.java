// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.comm.compliance.DownloadConfirmCallBack (type only).
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
}
