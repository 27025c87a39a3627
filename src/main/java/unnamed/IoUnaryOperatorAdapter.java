/*
 * Adapts an IOUnaryOperator to java.util.function.UnaryOperator: apply() passes the argument and
 * the wrapped operator to IOUnaryOperator.m and returns its result.
 */
package unnamed;

import java.util.function.UnaryOperator;

import org.apache.commons.io.function.IOUnaryOperator;

public final class IoUnaryOperatorAdapter implements UnaryOperator {
    public final IOUnaryOperator operator;


    public IoUnaryOperatorAdapter(final IOUnaryOperator operator) {
        this.operator = operator;
    }


    @Override
    public final Object apply(final Object o) {
        return IOUnaryOperator.m(o, this.operator);
    }
}
