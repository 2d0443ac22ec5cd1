/*
 * Pulls the SDK banner object out of an AnyThink banner view by reflection and hands it to
 * GatherEntry.gather. It takes the top ad info and resolves a decoded field on it to reach the
 * network adapter. Then, depending on the adapter type, it resolves a second decoded field for the
 * banner view or express ad. The result travels only through that call; gather always returns
 * null, and any throwable is swallowed.
 */
package ads.detail;

import ads.reflect.FieldReflector;

import strings.StringDecoder;

import com.alex.AlexGromoreBannerAdapter;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.network.gdt.GDTATBannerAdapter;
import com.b.w.core.detail.GatherEntry;
import com.b.w.core.detail.IAdsDetailGather;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

public class BannerDetailGather implements IAdsDetailGather<ATBannerView> {
    @Override
    public Map gather(ATBannerView atBannerView) {
        if (atBannerView != null) {
            try {
                ATAdInfo atAdInfo = atBannerView.checkAdStatus().getATTopAdInfo();
                if (atAdInfo != null) {
                    FieldReflector wrap = FieldReflector.wrap(atAdInfo);
                    // wrap now wraps the adapter field, so the later resolveField calls look
                    // inside the adapter, not the ad info.
                    wrap = wrap.resolveField(StringDecoder.decode("", ""));
                    Object adapter = wrap.value;
                    if (adapter instanceof GDTATBannerAdapter) {
                        Object uni = wrap.resolveField(StringDecoder.decode("", "")).value;
                        if (uni instanceof UnifiedBannerView) {
                            GatherEntry.gather(uni);
                        }
                    } else if (adapter instanceof AlexGromoreBannerAdapter) {
                        Object g = wrap.resolveField(StringDecoder.decode("", "")).value;
                        if (g instanceof TTNativeExpressAd) {
                            GatherEntry.gather(g);
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        return null;
    }
}
