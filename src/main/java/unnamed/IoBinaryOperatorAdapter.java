/*
 * Adapts a Commons IO IOBinaryOperator to a plain java.util.function.BinaryOperator. apply passes
 * the operator and both operands to one of four static helpers: IOBinaryOperator.d for id 0, and
 * IOStream.n, p or B for id 1, id 2 or any other id.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.apache.commons.io.function.IOBinaryOperator;
import org.apache.commons.io.function.IOStream;

public final class IoBinaryOperatorAdapter implements BinaryOperator {
    public final int id;
    public final IOBinaryOperator operator;

    public IoBinaryOperatorAdapter(IOBinaryOperator iOBinaryOperator, int i) {
        this.id = i;
        this.operator = iOBinaryOperator;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return IOBinaryOperator.d(this.operator, obj, obj2);
            case 1:
                return IOStream.n(this.operator, obj, obj2);
            case 2:
                return IOStream.p(this.operator, obj, obj2);
            default:
                return IOStream.B(this.operator, obj, obj2);
        }
    }
}
