/*
 * Holds raw bytes, two Double bounds, a count, a ratio, a label, an index and three lists, all set
 * once by the constructor. The array and lists are stored by reference, so changes the caller
 * makes to them remain visible through this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReportPayload {
    public final byte[] data;
    public final Double minValue;
    public final Double maxValue;
    public final Integer count;
    public final Double ratio;
    public final String label;
    public final List items;
    public final List tags;
    public final Integer index;
    public final List entries;

    public ReportPayload(byte[] data, Double minValue, Double maxValue, Integer count, Double ratio, String label, ArrayList items, List tags, Integer index, ArrayList entries) {
        this.data = data;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.count = count;
        this.ratio = ratio;
        this.label = label;
        this.items = items;
        // A null tags argument becomes a new empty ArrayList, so tags is never null, while items
        // and entries keep whatever the caller passed, null included.
        this.tags = tags == null ? new ArrayList() : tags;
        this.index = index;
        this.entries = entries;
    }

}
