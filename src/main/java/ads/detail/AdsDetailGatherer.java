package ads.detail;

import ads.reflect.FieldReflector;
import com.anythink.core.api.ATAdInfo;
import com.b.w.core.detail.GatherEntry;
import com.b.w.core.detail.IAdsDetailGather;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import strings.StringDecoder;

/**
 * Detail of a TopOn ad: finds the network's own ad object inside the adapter that served it (by the
 * classes each network firm uses) and gathers that object's detail.
 */
public abstract class AdsDetailGatherer<T> implements IAdsDetailGather<T> {

    /** Firm id to the ad classes its networks use, over every TopOn format. */
    public static HashMap<Integer, List<Class>> firmIdMap = new HashMap<>();
    /** Every ad class of {@link #firmIdMap}. */
    public static List<Class> adClasses = new ArrayList<>();

    private final HashMap<Integer, List<Class>> ownFirmMap;

    protected AdsDetailGatherer() {
        ownFirmMap = createFirmMap();
        synchronized (AdsDetailGatherer.class) {
            for (Map.Entry<Integer, List<Class>> e : ownFirmMap.entrySet()) {
                List<Class> known = firmIdMap.get(e.getKey());
                if (known == null) {
                    known = new ArrayList<>();
                    firmIdMap.put(e.getKey(), known);
                }
                for (Class c : e.getValue()) {
                    if (!known.contains(c)) known.add(c);
                    if (!adClasses.contains(c)) adClasses.add(c);
                }
            }
        }
    }

    public static HashMap<Integer, List<Class>> getFirmIdMap() {
        return firmIdMap;
    }

    public abstract String getSdkName();

    public abstract HashMap<Integer, List<Class>> createFirmMap();

    public abstract ATAdInfo getTopAdInfo(T ad);

    @Override
    public Map gather(T ad) {
        if (ad == null) return null;
        try {
            ATAdInfo info = getTopAdInfo(ad);
            if (info == null) return null;
            List<Class> classes = ownFirmMap.get(info.getNetworkFirmId());
            if (classes == null) return null;
            FieldReflector adapter = FieldReflector.wrap(info).resolveField(StringDecoder.decode("", ""));
            for (Class c : classes) {
                FieldReflector found = adapter.findFieldOfType(c);
                if (found != null && found.value != null) {
                    return GatherEntry.gather(found.value);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
