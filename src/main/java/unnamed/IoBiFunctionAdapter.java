/*
 * Invokes the stored IOBiFunction through one of two static helpers, IOBiFunction.b for kind 0 and
 * IOStream.g for any other kind, passing both arguments and returning the helper's result.
 */
package unnamed;

import java.util.function.BiFunction;

import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOStream;

/**
 * Adapter converting an IO-function into a Java 8 function.
 *
 * @see IOStream
 */
public final class IoBiFunctionAdapter implements BiFunction {
    public final int kind;
    public final IOBiFunction function;

    public IoBiFunctionAdapter(IOBiFunction ioBiFunction, int i) {
        this.kind = i;
        this.function = ioBiFunction;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Negative kinds also take the default branch.
        switch (this.kind) {
            case 0:
                return IOBiFunction.b(this.function, obj, obj2);
            default:
                return IOStream.g(this.function, obj, obj2);
        }
    }
}
