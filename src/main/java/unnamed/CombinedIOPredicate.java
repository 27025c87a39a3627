/*
 * Combines two IOPredicate instances into one: test passes both, plus the tested object, to a
 * static IOPredicate helper (l for kind 0, f for any other kind) and returns its result unchanged.
 */
package unnamed;

import org.apache.commons.io.function.IOPredicate;

public final class CombinedIOPredicate implements IOPredicate {
    public final int kind;
    public final IOPredicate first;
    public final IOPredicate second;

    public CombinedIOPredicate(IOPredicate iOPredicate, IOPredicate iOPredicate2, int i) {
        this.kind = i;
        this.first = iOPredicate;
        this.second = iOPredicate2;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return IOPredicate.l(this.first, this.second, obj);
            default:
                return IOPredicate.f(this.first, this.second, obj);
        }
    }
}
