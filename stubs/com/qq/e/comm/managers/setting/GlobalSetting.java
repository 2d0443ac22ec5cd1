// Stand-in for Tencent GDT (YLH) ad SDK: com.qq.e.comm.managers.setting.GlobalSetting (personalised-ads switch).
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int personalizedState;

    public static void setPersonalizedState(int state) { personalizedState = state; }

    public static int getPersonalizedState() { return personalizedState; }
}
