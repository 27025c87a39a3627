/*
 * HashMap that also records each put in reverse, mapping the value back to its key in a second
 * map.
 */
package unnamed;

import java.util.HashMap;

public final class BidirectionalMap extends HashMap {
    public final HashMap reverse = new HashMap();

    @Override
    public final Object put(Object key, Object value) {
        // When two keys share a value, the later key wins in the reverse map.
        this.reverse.put(value, key);
        return super.put(key, value);
    }
}
