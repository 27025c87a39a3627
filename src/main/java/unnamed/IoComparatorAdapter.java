/*
 * Wraps a commons-io IOComparator as a plain java.util.Comparator. Each compare is delegated to
 * one of four static helpers chosen by kind: 0 uses IOComparator.a, 1 uses IOStream.s, 2 uses
 * IOStream.e, and any other value uses IOStream.m.
 */
package unnamed;

import java.util.Comparator;

import org.apache.commons.io.function.IOComparator;
import org.apache.commons.io.function.IOStream;

public final class IoComparatorAdapter implements Comparator {
    public final IOComparator comparator;
    public final int kind;

    public IoComparatorAdapter(IOComparator iOComparator, int i) {
        this.kind = i;
        this.comparator = iOComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        IOComparator iOComparator = this.comparator;
        if (i == 0) {
            return IOComparator.a(iOComparator, obj, obj2);
        }
        // The nested ternary is read from the inside out: kind 1 takes the last branch, kind 2 the
        // middle branch, and everything else takes m.
        return i != 1 ? i != 2 ? IOStream.m(iOComparator, obj, obj2) : IOStream.e(iOComparator, obj, obj2) : IOStream.s(iOComparator, obj, obj2);
    }
}
