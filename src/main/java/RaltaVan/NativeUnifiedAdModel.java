/*
 * Adds pattern label, eCPM level and picture size from a native unified ad's data to the parent
 * map.
 */
package RaltaVan;

import strcodec.StringDecoder;

import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;

public class NativeUnifiedAdModel extends AdModel {
    public NativeUnifiedADData unifiedData;

    public NativeUnifiedAdModel(NativeUnifiedADData unifiedData) {
        this.unifiedData = unifiedData;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        map.put(StringDecoder.decode("", ""), patternTypeName(unifiedData.getAdPatternType()));
        String ecpmLevel = unifiedData.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            map.put(StringDecoder.decode("", ""), ecpmLevel);
        }
        // Width and height are put unconditionally, unlike the eCPM level, which is skipped when
        // empty.
        map.put(StringDecoder.decode("", ""), unifiedData.getPictureWidth());
        map.put(StringDecoder.decode("", ""), unifiedData.getPictureHeight());

        return map;
    }
}
