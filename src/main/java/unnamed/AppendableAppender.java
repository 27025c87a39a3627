/*
 * Adapts an Appendable to the commons-io IOFunction and IOTriFunction interfaces, so one instance
 * can be passed wherever either callback is expected.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

final public class AppendableAppender implements IOFunction, IOTriFunction {
    public final int type;
    public final Appendable appendable;

    public AppendableAppender(Appendable appendable, int i) {
        this.type = i;
        this.appendable = appendable;
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(Object obj) throws IOException {
        // Type 0 casts the argument to Character and appends that one char. Every other type
        // appends it as a CharSequence, and a wrong argument type throws ClassCastException.
        switch (this.type) {
            case 0:
                return this.appendable.append(((Character) obj).charValue());
            default:
                return this.appendable.append((CharSequence) obj);
        }
    }

    @Override // org.apache.commons.io.function.IOTriFunction
    public Object apply(Object obj, Object obj2, Object obj3) throws IOException {
        // Ignores type and appends the subsequence from index obj2 (inclusive) to obj3
        // (exclusive).
        return this.appendable.append((CharSequence) obj, ((Integer) obj2).intValue(), ((Integer) obj3).intValue());
    }
}
