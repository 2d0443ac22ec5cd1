/*
 * Calls getAdInfo on a non-null native ad inside a catch-all try, ignores the result and always
 * returns null.
 */
package ads.detail;

import com.anythink.nativead.api.NativeAd;
import com.b.w.core.detail.IAdsDetailGather;

import java.util.Map;

public class NativeDetailGather implements IAdsDetailGather<NativeAd> {
    @Override
    public Map gather(NativeAd nativeAd) {
        if (nativeAd != null) {
            try {
                nativeAd.getAdInfo();
            } catch (Throwable throwable) {
            }
        }
        return null;
    }
}
