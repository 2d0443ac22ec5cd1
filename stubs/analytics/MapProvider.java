// Stand-in for the outside analytics SDK's provider of common headers/extras (no registry serves that SDK).
package analytics;

import java.util.Map;

public interface MapProvider {
    Map<String, Object> createHeaders();

    Map<String, Object> createExtras();
}
