/*
 * Wraps an IOFunction and a Function as one IOFunction whose apply passes both, with the argument,
 * to IOFunction.k when mode is 0 and to IOFunction.j for every other mode value.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;

public final class ChainedIOFunction implements IOFunction {
    public final int mode;
    public final IOFunction first;
    public final Function second;

    public ChainedIOFunction(IOFunction iOFunction, Function function, int i) {
        this.mode = i;
        this.first = iOFunction;
        this.second = function;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return IOFunction.k(this.first, this.second, obj);
            default:
                return IOFunction.j(this.first, this.second, obj);
        }
    }
}
