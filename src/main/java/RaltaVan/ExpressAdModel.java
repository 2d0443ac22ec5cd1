/*
 * Wraps an SDK express ad view and adds pattern label and eCPM data from the view's bound AdData
 * to the parent map.
 */
package RaltaVan;

import strcodec.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;

public class ExpressAdModel extends AdModel {
    public NativeExpressADView expressView;

    public ExpressAdModel(NativeExpressADView expressView) {
        this.expressView = expressView;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        // With no view, only the parent's entries are returned; the eCPM level is added only when
        // non-empty, and the eCPM value only when 0 or more.
        if (expressView != null) {
            AdData boundData = expressView.getBoundData();
            map.put(StringDecoder.decode("", ""), patternTypeName(boundData.getAdPatternType()));
            String ecpmLevel = boundData.getECPMLevel();
            if (!TextUtils.isEmpty(ecpmLevel)) {
                map.put(StringDecoder.decode("", ""), ecpmLevel);
            }
            if (boundData.getECPM() >= 0) {
                map.put(StringDecoder.decode("", ""), boundData.getECPM());
            }

            // toMap also changes the model: empty format and version are filled from the bound
            // title and description after the parent map is built.
            if (TextUtils.isEmpty(this.format)) {
                this.format = boundData.getTitle();
            }
            if (TextUtils.isEmpty(this.version)) {
                this.version = boundData.getDesc();
            }
        }
        return map;
    }
}
