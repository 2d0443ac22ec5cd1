package ad.info;

/** Creative detail of a Kuaishou video ad (full-screen, interstitial, reward), read from its AdInfo. */
public class AdInfoExtended extends AdInfoLite {
}
