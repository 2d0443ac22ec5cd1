package ads.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Creative detail of one ad, as the detail gatherers read it from an SDK object. toMap() holds every
 * field that is set, under its field name.
 */
public class AdDetail {
    public String format;
    public String adUnitId;
    public String adSource;
    public String placementId;
    public String appId;
    public String version;
    public String networkName;
    public String title;
    public String description;
    public String separator;
    public String creativeId;
    public String extraInfo;
    public int errorCode;
    public int width;
    public int height;
    public String landingUrl;
    public String imageUrl;
    public String ctaText;
    public String subtitle;
    public String adType;

    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Field f : AdDetail.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                Object v = f.get(this);
                if (v instanceof String && ((String) v).isEmpty()) continue;
                if (v instanceof Integer && (Integer) v == 0) continue;
                if (v != null) map.put(f.getName(), v);
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
