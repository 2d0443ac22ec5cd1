// Stand-in for the TopOn GroMore adapter (com.alex): com.alex.AlexGromoreRewardedVideoAdapter (TopOn's GroMore adapter; instanceof only).
package com.alex;

import com.anythink.core.api.StandInNetworkAdapter;

public class AlexGromoreRewardedVideoAdapter extends StandInNetworkAdapter {
    @Override public String getNetworkName() { return "Gromore"; }
}
