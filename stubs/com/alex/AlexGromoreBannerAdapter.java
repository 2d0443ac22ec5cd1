// Stand-in for the TopOn GroMore adapter (com.alex): com.alex.AlexGromoreBannerAdapter (TopOn's GroMore adapter; instanceof only).
package com.alex;

import com.anythink.core.api.StandInNetworkAdapter;

public class AlexGromoreBannerAdapter extends StandInNetworkAdapter {
    @Override public String getNetworkName() { return "Gromore"; }
}
