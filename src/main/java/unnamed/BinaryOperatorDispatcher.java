/*
 * Wraps an IOComparator as an IOBinaryOperator, forwarding both operands and the comparator to one
 * of two static IOBinaryOperator helpers chosen by a fixed selector.
 */
package unnamed;

import org.apache.commons.io.function.IOBinaryOperator;
import org.apache.commons.io.function.IOComparator;

public final class BinaryOperatorDispatcher implements IOBinaryOperator {
    public final int variant;
    public final IOComparator comparator;

    @Override // org.apache.commons.io.function.IOBinaryOperator
    public final Object apply(Object left, Object right) {
        // Selector 0 takes helper c; every other value, negative ones included, takes helper a.
        switch (this.variant) {
            case 0:
                return IOBinaryOperator.c(this.comparator, left, right);
            default:
                return IOBinaryOperator.a(this.comparator, left, right);
        }
    }

    public BinaryOperatorDispatcher(IOComparator comparator, int i) {
        this.variant = i;
        this.comparator = comparator;
    }
}
