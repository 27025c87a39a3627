/*
 * Adapts an IOPredicate to the standard Predicate interface so it can be used wherever a plain
 * Predicate is expected. test passes the wrapped predicate and the tested value to one of five
 * static helpers, chosen by the variant given at construction, and returns that helper's boolean.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOStream;

public final class IOPredicateAdapter implements Predicate {
    // Selects which lambda body test runs.
    public final int variant;
    public final IOPredicate predicate;

    public IOPredicateAdapter(IOPredicate predicate, int variant) {
        this.variant = variant;
        this.predicate = predicate;
    }

    /**
     * Variants 0 to 3 each select their own helper, and any other value, negative ones included,
     * uses the last helper.
     */
    @Override
    public final boolean test(Object value) {
        int variant = this.variant;
        IOPredicate predicate = this.predicate;
        switch (variant) {
            case 0:
                return IOPredicate.n(predicate, value);
            case 1:
                return IOStream.t(predicate, value);
            case 2:
                return IOStream.k(predicate, value);
            case 3:
                return IOStream.z(predicate, value);
            default:
                return IOStream.a(predicate, value);
        }
    }
}
