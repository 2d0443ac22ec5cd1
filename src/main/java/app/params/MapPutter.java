/*
 * Stores four int values, autoboxed to Integer, into the given raw HashMap under the given keys.
 * The puts run in order, so a repeated key keeps the later value, and a null map throws.
 */
package app.params;

import java.util.HashMap;

public final class MapPutter {

    public static void putIntParams(int first, HashMap map, String firstKey,
                                    int second, String secondKey,
                                    int third, String thirdKey,
                                    int fourth, String fourthKey) {
        HashMap self = map;
        self.put(firstKey, first);
        self.put(secondKey, second);
        self.put(thirdKey, third);
        self.put(fourthKey, fourth);
    }
}
