// Stand-in for TopOn (AnyThink) SDK: com.anythink.core.api.ATPrivacyConfig (device ids the app hands over).
package com.anythink.core.api;

public interface ATPrivacyConfig {
    String getDevImei();
    String getDevOaid();
    String getDevGaid();
}
