/*
 * Adapts an Apache Commons IO IOFunction to java.util.function.Function by passing the stored
 * function and the argument to a helper chosen by type: 0 uses IOFunction.c, 1 to 4 use
 * IOStream.C, A, u and j, and any other value uses IOStream.y.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOStream;

public final class IoFunctionAdapter implements Function {
    public final int type;
    public final IOFunction function;

    public IoFunctionAdapter(IOFunction iOFunction, int type) {
        this.type = type;
        this.function = iOFunction;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // No case adds handling of its own; the chosen helper's result or exception goes straight
        // to the caller.
        switch (this.type) {
            case 0:
                return IOFunction.c(this.function, obj);
            case 1:
                return IOStream.C(this.function, obj);
            case 2:
                return IOStream.A(this.function, obj);
            case 3:
                return IOStream.u(this.function, obj);
            case 4:
                return IOStream.j(this.function, obj);
            default:
                return IOStream.y(this.function, obj);
        }
    }
}
